/*
 * Domain result of polling an SMS login code, with an empty placeholder for when there is no
 * usable reply.
 */
package com.melvonex.android.domain.features.directLogin.model

/**
 * The answer to polling a login code: on success, the account that signed in and its tokens.
 */
data class SyncVerify(
    val userId: Int,
    val type: Type,
    val name: String,
    val displayName: String,
    val username: String,
    val email: String,
    val mobile: String,
    val avatar: String,
    val token: String,
    val message: String,
    val jwt: String,
) {
    /**
     * Checks type alone; none of the other fields are consulted.
     */
    val isSuccessful: Boolean
        get() = type == Type.SUCCESS

    enum class Type {
        SUCCESS,
        ERROR,
    }

    companion object {
        /**
         * Shared placeholder with type ERROR, so isSuccessful is false, userId 0 and every string
         * empty.
         */
        val empty: SyncVerify = SyncVerify(
            userId = 0,
            type = Type.ERROR,
            name = "",
            displayName = "",
            username = "",
            email = "",
            mobile = "",
            avatar = "",
            token = "",
            message = "",
            jwt = "",
        )
    }
}
