/*
 * Holds an optional title, description and icon URL, read from keys text, description and logo.
 * The Kotlin names differ from these wire keys.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchIspMessage(
    @Json(name = "text")
    val title: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "logo")
    val iconUrl: String?,
) {
    val titleField: String?
        get() = title

    val descriptionField: String?
        get() = description

    val iconUrlField: String?
        get() = iconUrl
}
