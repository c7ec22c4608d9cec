package com.melvonex.android.core.utils

/**
 * The downloaded update file is not an installable package.
 */
class InvalidUpdateFileException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
