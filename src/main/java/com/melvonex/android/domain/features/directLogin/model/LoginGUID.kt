/*
 * Value returned by sendLoginBySms; EMPTY, the empty property and empty() all give one shared
 * blank instance with zero validity.
 */
package com.melvonex.android.domain.features.directLogin.model

data class LoginGUID(
    val guid: String,
    val type: String,
    val message: String,
    val validity: Long,
){
    companion object {
        val EMPTY = LoginGUID("","","",0)

        val empty: LoginGUID
            get() = EMPTY

        fun empty(): LoginGUID = EMPTY
    }
}
