/*
 * Reads and writes NetworkConfirmInfo as a JSON object, keeping "check_url" through a String
 * adapter and skipping any other key.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDirectPayInfo_NetworkConfirmInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkDirectPayInfo.NetworkConfirmInfo>() {
    /**
     * Index 0 is the only match; every other name comes back from selectName as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("check_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "checkUrl")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkConfirmInfo {
        // Stays null unless "check_url" is present; a repeated key keeps its last value.
        var checkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its value, nested or not, leaves the reader on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkDirectPayInfo.NetworkConfirmInfo(
                checkUrl = checkUrl
        )
    }

    /**
     * Always emits "check_url", even when checkUrl is null; a null object itself throws.
     */
    override fun toJson(writer: JsonWriter, value: NetworkDirectPayInfo.NetworkConfirmInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("check_url")
        stringAdapter.toJson(writer, value.checkUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 61 = 21 for "GeneratedJsonAdapter(" + 39 for "NetworkDirectPayInfo.NetworkConfirmInfo" +
        // 1 for ")".
        val sb = StringBuilder(61)
        sb.append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkConfirmInfo")
                .append(')')
        return sb.toString()
    }
}
