package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer of sync_account_verify: [type] tells whether the code was confirmed; on success the
 * account data and its tokens come along. "txt" maps to [message].
 */
@JsonClass(generateAdapter = true)
data class NetworkSyncVerify(
    @Json(name = "id") val id: Int?,
    @Json(name = "type") val type: Type?,
    @Json(name = "txt") val message: String?,
    @Json(name = "ltoken") val ltoken: String?,
    @Json(name = "ltoken_old") val ltokenOld: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "mobile_number") val mobileNumber: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "jwt") val jwt: String?,
) {
    val firstName: String?
        get() = username

    val lastName: String?
        get() = name ?: displayName

    val phone: String?
        get() = mobileNumber

    /**
     * The bearer token of the new session; the login token when no JWT came.
     */
    val token: String?
        get() = jwt ?: ltoken

    val description: String?
        get() = message

    /**
     * This answer names no avatar and no link.
     */
    val avatar: String?
        get() = null

    val url: String?
        get() = null

    enum class Type {
        @Json(name = "success") SUCCESS,
        @Json(name = "pending") PENDING,
        @Json(name = "error") ERROR,
    }
}
