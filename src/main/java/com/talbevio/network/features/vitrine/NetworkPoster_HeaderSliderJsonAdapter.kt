/*
 * Maps a JSON object with link_type, link_key, app_img and id to and from
 * NetworkPoster.HeaderSlider. fromJson keeps each matched value in a local, skips unknown keys and
 * constructs the slider only after endObject. toJson writes the four keys back in the options
 * order, with app_img carrying the image property. Unlike the Brick adapter, it reads the image as
 * a NetworkImage directly under app_img rather than through a nested Pic.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NoHungarianNotation", "ClassNaming")
class NetworkPoster_HeaderSliderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPoster.HeaderSlider>() {
    /**
     * Index 2 is app_img, which feeds the image local, so these indices must stay aligned with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "link_type",
        "link_key",
        "app_img",
        "id"
    )

    private val linkTypeAdapter: JsonAdapter<LinkType> = moshi.adapter(
        LinkType::class.java,
        emptySet(),
        "linkType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "linkKey"
    )

    private val imageAdapter: JsonAdapter<NetworkImage> = moshi.adapter(
        NetworkImage::class.java,
        emptySet(),
        "image"
    )

    override fun fromJson(reader: JsonReader): NetworkPoster.HeaderSlider {
        var linkType: LinkType? = null
        var linkKey: String? = null
        var image: NetworkImage? = null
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
                    image = imageAdapter.fromJson(reader)
                }
                3 -> {
                    // id reuses the String adapter from link_key, so both fields accept the same
                    // JSON forms.
                    id = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned for whatever
        // encloses this object.
        reader.endObject()
        return NetworkPoster.HeaderSlider(linkType, linkKey, image, id)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPoster.HeaderSlider?) {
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
        writer.name("app_img")
        imageAdapter.toJson(writer, value_.image)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the 21-character prefix plus 26 for NetworkPoster.HeaderSlider plus one for the
        // parenthesis.
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("NetworkPoster.HeaderSlider")
            .append(')')
            .toString()
    }
}
