/*
 * Converts the avatar Image to and from a JSON object with keys s, m and b. One String adapter
 * from the Moshi instance serves all three fields, and unknown keys are skipped on read, so
 * unlisted keys in the payload are ignored.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfo_IconInfo_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAccountInfo.IconInfo.Image>() {

    private val options: JsonReader.Options = JsonReader.Options.of("s", "m", "b")

    /**
     * Shared by all three URLs; the smallUrl label is used only in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "smallUrl")

    override fun fromJson(reader: JsonReader): NetworkAccountInfo.IconInfo.Image {
        var smallUrl: String? = null
        var mediumUrl: String? = null
        var largeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"s":"a","b":"c"} the names map to 0 and 2, giving smallUrl a, mediumUrl null
            // and largeUrl c.
            when (reader.selectName(options)) {
                0 -> smallUrl = stringAdapter.fromJson(reader)
                1 -> mediumUrl = stringAdapter.fromJson(reader)
                2 -> largeUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo.IconInfo.Image(
            smallUrl = smallUrl,
            mediumUrl = mediumUrl,
            largeUrl = largeUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkAccountInfo.IconInfo.Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as s, m, b.
        writer.beginObject()
        writer.name("s")
        stringAdapter.toJson(writer, value.smallUrl)
        writer.name("m")
        stringAdapter.toJson(writer, value.mediumUrl)
        writer.name("b")
        stringAdapter.toJson(writer, value.largeUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity only presizes the buffer; the text is
        // GeneratedJsonAdapter(NetworkAccountInfo.IconInfo.Image).
        return buildString(55) {
            append("GeneratedJsonAdapter").append('(').append("NetworkAccountInfo.IconInfo.Image")
                .append(')')
        }
    }
}
