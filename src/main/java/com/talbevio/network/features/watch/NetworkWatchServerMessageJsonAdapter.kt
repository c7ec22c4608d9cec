/*
 * Converts between NetworkWatchServerMessage and a JSON object with keys title, descr and
 * duration. Two adapters from the Moshi instance read and write the values: a nullable String
 * adapter for both text fields and a nullable Int adapter for duration. fromJson starts every
 * field at null, fills in whichever known keys appear and skips the rest. An empty object
 * therefore gives a message with all three fields null.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for `NetworkWatchServerMessage`.
 *
 * Field names on the wire: "title" → [NetworkWatchServerMessage.title],
 * "descr" → [NetworkWatchServerMessage.description],
 * "duration" → [NetworkWatchServerMessage.durationInSeconds] (Int?).
 */
class NetworkWatchServerMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWatchServerMessage>() {

    /**
     * Index 2, duration, is the only key that fromJson sends to the Int adapter; indexes 0 and 1
     * use the String adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "descr", "duration")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )
    /**
     * javaObjectType requests the boxed Integer type, which matches the Int? field so that a null
     * duration is allowed.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "durationInSeconds",
    )

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): NetworkWatchServerMessage {
        reader.beginObject()
        var titleField: String? = null
        var descriptionField: String? = null
        var durationField: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> titleField = stringAdapter.fromJson(reader)
                1 -> descriptionField = stringAdapter.fromJson(reader)
                2 -> durationField = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWatchServerMessage(
            title = titleField,
            description = descriptionField,
            durationInSeconds = durationField,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkWatchServerMessage?) {
        // Only the object itself must be non-null; each field inside it may still be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("descr")
        stringAdapter.toJson(writer, value.description)
        writer.name("duration")
        integerAdapter.toJson(writer, value.durationInSeconds)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NetworkWatchServerMessage)"
}
