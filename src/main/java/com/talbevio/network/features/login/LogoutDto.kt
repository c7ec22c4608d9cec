/*
 * Moshi-generated model of a sign-out reply, where a nullable type string sits inside a nullable
 * data object.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutDto(
    @Json(name = "data")
    val data: Data?,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "type")
        val type: String?,
    )
}
