/*
 * Moshi adapter converting CategoryDto to and from a JSON object with seven keys. fromJson
 * collects values into local variables while scanning the object, then builds the DTO once the
 * object ends. toJson writes every key in the same order as the options table. One string adapter
 * serves all six text fields, and a separate adapter handles link_type.
 */
package com.talbevio.network.features.category

import com.talbevio.network.features.vitrine.LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDto>() {
    /**
     * Each name's position in this list is the index selectName returns, so reordering it without
     * renumbering the when branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "title", "title_en",
        "cnt", "cover", "link_type", "link_key")

    /**
     * Shared by every String field, so it is looked up from Moshi only once.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
        emptySet(), "linkType")

    override fun fromJson(reader: JsonReader): CategoryDto {
        var id: String? = null
        var title: String? = null
        var titleEn: String? = null
        var count: String? = null
        var coverUrl: String? = null
        var linkType: LinkType? = null
        var linkKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"tag_id":"5","cnt":"12","x":1} sets id to "5" and count to "12", skips x,
            // and leaves the other five fields null. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                }
                2 -> {
                    titleEn = stringAdapter.fromJson(reader)
                }
                3 -> {
                    count = stringAdapter.fromJson(reader)
                }
                4 -> {
                    coverUrl = stringAdapter.fromJson(reader)
                }
                5 -> {
                    linkType = linkTypeAdapter.fromJson(reader)
                }
                6 -> {
                    linkKey = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CategoryDto(
            id,
            title,
            titleEn,
            count,
            coverUrl,
            linkType,
            linkKey
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names written here must stay in step with the options table so that a written object
        // reads back into the same fields.
        writer.name("tag_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title_en")
        stringAdapter.toJson(writer, value.titleEn)
        writer.name("cnt")
        stringAdapter.toJson(writer, value.count)
        writer.name("cover")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("link_type")
        linkTypeAdapter.toJson(writer, value.linkType)
        writer.name("link_key")
        stringAdapter.toJson(writer, value.linkKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CategoryDto").append(')')
    }
}
