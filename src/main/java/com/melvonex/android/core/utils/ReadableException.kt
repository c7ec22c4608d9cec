package com.melvonex.android.core.utils

/**
 * An error whose message is already fit to show to the user as it is.
 */
open class ReadableException(
    val readableMessage: String,
    cause: Throwable? = null,
) : Exception(readableMessage, cause)
