/*
 * Request body for selecting a profile; it sends the non-null levelId under the JSON key lid.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class NetworkSelectProfileRequestBody(
    @Json(name = "lid")
    private val levelId: String
) {
    fun getLevelIdValue() = levelId
}
