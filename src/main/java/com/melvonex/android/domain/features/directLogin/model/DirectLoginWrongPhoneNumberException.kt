package com.melvonex.android.domain.features.directLogin.model

/**
 * The server did not accept the phone number given for SMS login.
 */
class DirectLoginWrongPhoneNumberException(
    message: String? = null,
) : Exception(message)
