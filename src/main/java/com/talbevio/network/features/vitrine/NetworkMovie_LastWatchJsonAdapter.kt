/*
 * Converts between a JSON object holding one "percent" key and a LastWatch, using the String
 * adapter obtained from the Moshi instance for the value. fromJson reads keys until the object
 * ends and skips any key it does not know. toJson always writes exactly that one key, and it
 * rejects a null LastWatch.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.features.vitrine.NetworkMovie.LastWatch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovie_LastWatchJsonAdapter(moshi: Moshi) : JsonAdapter<LastWatch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("percent")

    private val percentAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "percent")

    override fun fromJson(reader: JsonReader): LastWatch {
        reader.beginObject()
        // Stays null when the key is absent, so an empty object yields LastWatch(null); a repeated
        // key keeps its last value.
        var percent: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    percent = percentAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LastWatch(percent)
    }

    override fun toJson(writer: JsonWriter, value_: LastWatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percent")
        percentAdapter.toJson(writer, value_.percent)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact output length: 21 characters of prefix, 22 for
     * "NetworkMovie.LastWatch" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkMovie.LastWatch").append(')')
        }
}
