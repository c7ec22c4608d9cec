package com.melvonex.android.domain.features.directLogin.model

/**
 * The server refused to send another login SMS to this number for now.
 */
class DirectLoginSendSmsLimitException(
    message: String? = null,
) : Exception(message)
