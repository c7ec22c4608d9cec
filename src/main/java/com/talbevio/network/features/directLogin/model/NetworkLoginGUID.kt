/*
 * Holds the unwrapped login response. Each of the four fields is nullable, so a key that is
 * missing or null becomes null, and the JSON key notif_text fills message.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLoginGUID(
    @Json(name = "code") val code: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "notif_text") val message: String?,
    @Json(name = "validity") val validity: Long?
) {
    /**
     * These Value getters return their backing fields unchanged.
     */
    val codeValue: String?
        get() = code

    val typeValue: String?
        get() = type

    val messageValue: String?
        get() = message

    val validityValue: Long?
        get() = validity
}
