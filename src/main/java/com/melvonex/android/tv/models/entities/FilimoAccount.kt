package com.melvonex.android.tv.models.entities

/**
 * The signed-in account: who it is and its tokens. [accountJwt] signs requests until a profile
 * is chosen; then [profileJwt] does.
 */
data class FilimoAccount(
    val username: String,
    val userId: String,
    val accountJwt: String,
    val name: String,
    val email: String,
    val mobile_number: String,
    val displayName: String,
    val profileJwt: String,
) {
    companion object {
        val EMPTY = FilimoAccount("", "", "", "", "", "", "", "")
    }
}
