/*
 * Maps a JSON object with keys text, description and logo to NetworkWatchIspMessage and back. A
 * single nullable String adapter serves all three fields, so an absent key or a JSON null gives a
 * null field. Keys not in the options list are skipped, and a key seen twice keeps its last value.
 * toJson writes all three keys in a fixed order and hands null fields to the String adapter
 * unchanged.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for `NetworkWatchIspMessage`.
 *
 * Field names on the wire: "text" → [NetworkWatchIspMessage.title],
 * "description" → [NetworkWatchIspMessage.description], "logo" → [NetworkWatchIspMessage.iconUrl].
 * All three are nullable.
 */
class NetworkWatchIspMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWatchIspMessage>() {

    /**
     * Position in this list is the branch number in fromJson: 0 is text, 1 is description and 2 is
     * logo, so reordering it remaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "description", "logo")
    /**
     * One String adapter is shared by all three fields, even though it is requested under the name
     * title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): NetworkWatchIspMessage {
        reader.beginObject()
        var titleField: String? = null
        var descriptionField: String? = null
        var iconUrlField: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> titleField = stringAdapter.fromJson(reader)
                1 -> descriptionField = stringAdapter.fromJson(reader)
                2 -> iconUrlField = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWatchIspMessage(
            title = titleField,
            description = descriptionField,
            iconUrl = iconUrlField,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkWatchIspMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("logo")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkWatchIspMessage)"
}
