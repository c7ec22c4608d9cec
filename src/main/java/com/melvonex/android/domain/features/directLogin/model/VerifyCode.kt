/*
 * Value returned by getVerifyCode; EMPTY and the empty getter share one instance with all three
 * strings blank.
 */
package com.melvonex.android.domain.features.directLogin.model

data class VerifyCode(
    val code: String,
    val qrURL: String,
    val text: String,
) {
    companion object {
        val EMPTY = VerifyCode("","","")

        val empty: VerifyCode
            get() = EMPTY
    }
}
