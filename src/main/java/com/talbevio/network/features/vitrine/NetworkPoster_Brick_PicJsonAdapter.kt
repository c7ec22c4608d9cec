/*
 * Maps a one-key JSON object, pic_brick, to and from NetworkPoster.Brick.Pic, whose image property
 * carries that value through the NetworkImage adapter. Any other key is skipped, so an object
 * without pic_brick yields a Pic with a null image.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NoHungarianNotation", "ClassNaming")
class NetworkPoster_Brick_PicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPoster.Brick.Pic>() {
    /**
     * The JSON key is pic_brick even though the property is image, so this table and the literal
     * in toJson must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pic_brick")

    private val imageAdapter: JsonAdapter<NetworkImage> = moshi.adapter(
        NetworkImage::class.java,
        emptySet(),
        "image"
    )

    override fun fromJson(reader: JsonReader): NetworkPoster.Brick.Pic {
        var image: NetworkImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPoster.Brick.Pic(image)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPoster.Brick.Pic?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pic_brick")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length: 21 prefix characters, 23 for NetworkPoster.Brick.Pic and one
        // parenthesis.
        return StringBuilder(45)
            .append("GeneratedJsonAdapter(")
            .append("NetworkPoster.Brick.Pic")
            .append(')')
            .toString()
    }
}
