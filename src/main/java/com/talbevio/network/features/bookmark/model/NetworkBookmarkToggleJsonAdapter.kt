/*
 * Moshi adapter that reads and writes NetworkBookmarkToggle as a JSON object with message and
 * status keys. fromJson walks the object once, matching each name against a fixed options table
 * and passing its value to that field's adapter. toJson writes both keys back in a fixed order.
 */
package com.talbevio.network.features.bookmark.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkBookmarkToggleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkBookmarkToggle>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is message and 1 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val statusAdapter: JsonAdapter<NetworkBookmarkToggle.BookmarkToggleStatus?> = moshi.adapter(NetworkBookmarkToggle.BookmarkToggleStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): NetworkBookmarkToggle {
        var message: String? = null
        var status: NetworkBookmarkToggle.BookmarkToggleStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A repeated key overwrites the earlier value,
            // and a missing key leaves its field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = messageAdapter.fromJson(reader)
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return NetworkBookmarkToggle(message, status)
    }

    override fun toJson(writer: JsonWriter, value: NetworkBookmarkToggle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even when a field is null, and JsonWriter then drops null pairs
        // unless serializeNulls is on.
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("NetworkBookmarkToggle").append(')')
        }
    }
}
