/*
 * Reads and writes the JSON form of NetworkSubscription.Title, which holds a single main string.
 * fromJson scans the object's keys, keeps the value of main and skips every other key; toJson
 * writes main back as the only key.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSubscription_TitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSubscription.Title>() {

    private val options: JsonReader.Options = JsonReader.Options.of("main")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "main"
    )

    override fun fromJson(reader: JsonReader): NetworkSubscription.Title {
        reader.beginObject()
        var main: String? = null

        while (reader.hasNext()) {
            // Only main is in options, so selectName gives 0 for it and -1 for any other key; if
            // main is absent, Title gets null, and if it is repeated, the last value wins.
            when (reader.selectName(options)) {

                0 -> main = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSubscription.Title(main)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSubscription.Title?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("main")
        stringAdapter.toJson(writer, value_.main)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("NetworkSubscription.Title").append(')')
        }
    }
}
