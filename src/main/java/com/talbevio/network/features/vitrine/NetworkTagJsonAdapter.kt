/*
 * Reads and writes NetworkTag as a JSON object with title, title_en, id, cover, link_key and
 * link_type. fromJson collects the six values into nullable locals in whatever order they arrive
 * and constructs the tag after the closing brace. toJson emits all six keys in the options order.
 * Five fields share one String adapter and link_type goes through the LinkType adapter, so a
 * change to how strings are parsed affects every text field at once.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NoHungarianNotation", "ClassNaming")
class NetworkTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTag>() {
    /**
     * Positions 0 to 5 match the when branches below, and the cover key at index 3 fills coverUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "title_en",
        "id",
        "cover",
        "link_key",
        "link_type"
    )

    /**
     * Labelled title, but used for all five string fields, including id and cover.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val linkTypeAdapter: JsonAdapter<LinkType> = moshi.adapter(
        LinkType::class.java,
        emptySet(),
        "linkType"
    )

    override fun fromJson(reader: JsonReader): NetworkTag {
        var title: String? = null
        var titleEn: String? = null
        var id: String? = null
        var coverUrl: String? = null
        var linkKey: String? = null
        var linkType: LinkType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    titleEn = stringAdapter.fromJson(reader)
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                }
                3 -> {
                    coverUrl = stringAdapter.fromJson(reader)
                }
                4 -> {
                    linkKey = stringAdapter.fromJson(reader)
                }
                5 -> {
                    linkType = linkTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key's value, even a nested object or array, is discarded whole by
                    // skipValue, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkTag(title, titleEn, id, coverUrl, linkKey, linkType)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTag?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_en")
        stringAdapter.toJson(writer, value_.titleEn)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cover")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.name("link_key")
        stringAdapter.toJson(writer, value_.linkKey)
        writer.name("link_type")
        linkTypeAdapter.toJson(writer, value_.linkType)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the 21-character prefix plus 10 for NetworkTag plus one for the parenthesis.
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("NetworkTag")
            .append(')')
            .toString()
    }
}
