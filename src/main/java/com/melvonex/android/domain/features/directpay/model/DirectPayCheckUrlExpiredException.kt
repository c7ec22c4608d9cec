package com.melvonex.android.domain.features.directpay.model

/**
 * The url for checking a direct payment is no longer valid; a new payment must be started.
 */
class DirectPayCheckUrlExpiredException(
    message: String? = null,
) : Exception(message)
