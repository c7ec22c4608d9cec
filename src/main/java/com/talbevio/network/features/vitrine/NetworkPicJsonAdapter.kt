/*
 * Maps a JSON object keyed movie_img_b, movie_img_m and movie_img_s to and from a NetworkPic of
 * three URL strings. Reading matches each key against the options table and hands every value to
 * one shared String adapter. Writing emits the same three keys in that fixed order.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NoHungarianNotation", "ClassNaming")
class NetworkPicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPic>() {
    /**
     * fromJson's branches depend on this order: index 0 is the big URL, 1 is medium and 2 is
     * small.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "movie_img_b",
        "movie_img_m",
        "movie_img_s"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bigUrl"
    )

    override fun fromJson(reader: JsonReader): NetworkPic {
        var bigUrl: String? = null
        var mediumUrl: String? = null
        var smallUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bigUrl = stringAdapter.fromJson(reader)
                }
                1 -> {
                    mediumUrl = stringAdapter.fromJson(reader)
                }
                2 -> {
                    smallUrl = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for an unlisted key without consuming it, so the name
                    // is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPic(bigUrl, mediumUrl, smallUrl)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPic?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("movie_img_b")
        stringAdapter.toJson(writer, value_.bigUrl)
        writer.name("movie_img_m")
        stringAdapter.toJson(writer, value_.mediumUrl)
        writer.name("movie_img_s")
        stringAdapter.toJson(writer, value_.smallUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 is exactly the result length: 21 prefix characters, 10 for NetworkPic and
        // one closing parenthesis.
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("NetworkPic")
            .append(')')
            .toString()
    }
}
