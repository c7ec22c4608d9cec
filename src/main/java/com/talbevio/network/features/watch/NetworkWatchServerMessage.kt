/*
 * Holds an optional title, description and integer duration, read from keys title, descr and
 * duration. The Field getters return the same values.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchServerMessage(
    @Json(name = "title")
    val title: String?,

    @Json(name = "descr")
    val description: String?,

    @Json(name = "duration")
    val durationInSeconds: Int?,
) {
    val titleField: String?
        get() = title

    val descriptionField: String?
        get() = description

    val durationField: Int?
        get() = durationInSeconds
}
