/*
 * Holds the unwrapped verify-code response: a code, a QR URL and a text, each of which may be
 * null. The Value getters return those same fields.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVerifyCode(
    @Json(name = "code") val code: String?,
    @Json(name = "qrURL") val qrURL: String?,
    @Json(name = "text") val text: String?
) {
    val codeValue: String?
        get() = code

    val qrUrlValue: String?
        get() = qrURL

    val textValue: String?
        get() = text
}
