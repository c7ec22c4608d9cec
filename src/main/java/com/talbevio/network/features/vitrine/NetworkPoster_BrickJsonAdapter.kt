/*
 * Maps a JSON object with link_type, link_key, pic and id to and from NetworkPoster.Brick.
 * fromJson reads keys in any order and routes each matched value to the adapter for its type:
 * LinkType, String or the nested Pic. It builds the Brick once the object closes, and toJson
 * writes all four keys in the options order. The nested pic value goes to whatever adapter Moshi
 * supplies for NetworkPoster.Brick.Pic.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NoHungarianNotation", "ClassNaming")
class NetworkPoster_BrickJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPoster.Brick>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "link_type",
        "link_key",
        "pic",
        "id"
    )

    private val linkTypeAdapter: JsonAdapter<LinkType> = moshi.adapter(
        LinkType::class.java,
        emptySet(),
        "linkType"
    )

    /**
     * One String adapter serves both link_key and id, though the label passed here names only the
     * first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "linkKey"
    )

    private val picAdapter: JsonAdapter<NetworkPoster.Brick.Pic> = moshi.adapter(
        NetworkPoster.Brick.Pic::class.java,
        emptySet(),
        "pic"
    )

    override fun fromJson(reader: JsonReader): NetworkPoster.Brick {
        // Every field starts null, so a key missing from the input reaches the Brick constructor
        // as null rather than failing the read.
        var linkType: LinkType? = null
        var linkKey: String? = null
        var pic: NetworkPoster.Brick.Pic? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    linkType = linkTypeAdapter.fromJson(reader)
                }
                1 -> {
                    linkKey = stringAdapter.fromJson(reader)
                }
                2 -> {
                    pic = picAdapter.fromJson(reader)
                }
                3 -> {
                    id = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPoster.Brick(linkType, linkKey, pic, id)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPoster.Brick?) {
        // Null input is rejected here, so a nullable Brick must go through nullSafe(), as the
        // message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("link_type")
        linkTypeAdapter.toJson(writer, value_.linkType)
        writer.name("link_key")
        stringAdapter.toJson(writer, value_.linkKey)
        writer.name("pic")
        picAdapter.toJson(writer, value_.pic)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the 21-character prefix plus 19 for NetworkPoster.Brick plus one for the
        // parenthesis.
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("NetworkPoster.Brick")
            .append(')')
            .toString()
    }
}
