/*
 * Converts HeaderSliderNetworkRow to and from JSON by walking the object with Moshi's streaming
 * reader and writer. Reading matches each key against a fixed options table and hands the value to
 * a per-type delegate adapter, fetched once from the shared Moshi instance. It then builds the row
 * from the collected locals at the end. Writing emits the same twelve keys in table order.
 * Delegates are reused across fields of the same type, so a new field needs a new adapter only
 * when its type is new.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.rows.HeaderSliderNetworkRow.Items
import com.talbevio.network.features.vitrine.rows.NetworkRow.MoreType
import com.talbevio.network.features.vitrine.rows.NetworkRow.NetworkLinks
import com.talbevio.network.features.vitrine.rows.NetworkRow.OutputType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HeaderSliderNetworkRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeaderSliderNetworkRow>() {

    /**
     * Position in this table is the index selectName returns, so the order must stay in step with
     * the when branches in fromJson; inserting a key in the middle would shift every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "headersliders",
        "output_type",
        "show_all",
        "show_extra_info",
        "link_type",
        "link_key",
        "link_text",
        "title",
        "tag_id",
        "links",
        "more_type")

    /**
     * javaObjectType asks for the boxed java.lang.Long rather than primitive long, matching the
     * nullable Long? field; the last argument names the property for Moshi's error messages.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, setOf(), "id")

    private val itemsAdapter: JsonAdapter<Items?> =
        moshi.adapter(Items::class.java, setOf(), "headerSliderItems")

    private val outputTypeAdapter: JsonAdapter<OutputType?> =
        moshi.adapter(OutputType::class.java, setOf(), "type")

    /**
     * One delegate serves both show_all and show_extra_info, despite the showAll label.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "showAll")

    private val linkTypeAdapter: JsonAdapter<LinkType?> =
        moshi.adapter(LinkType::class.java, setOf(), "linkType")

    /**
     * Shared by link_key, link_text, title and tag_id.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "linkKey")

    private val networkLinksAdapter: JsonAdapter<NetworkLinks?> =
        moshi.adapter(NetworkLinks::class.java, setOf(), "links")

    private val moreTypeAdapter: JsonAdapter<MoreType?> =
        moshi.adapter(MoreType::class.java, setOf(), "moreType")

    override fun fromJson(reader: JsonReader): HeaderSliderNetworkRow {
        var id: Long? = null
        var headerSliderItems: Items? = null
        var type: OutputType? = null
        var showAll: Boolean? = null
        var showExtraInfo: Boolean? = null
        var linkType: LinkType? = null
        var linkKey: String? = null
        var linkText: String? = null
        var title: String? = null
        var tagId: String? = null
        var links: NetworkLinks? = null
        var moreType: MoreType? = null
        reader.beginObject()
        // Keys may come in any order; a repeated key overwrites the earlier value, and a key that
        // never appears leaves its local null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> headerSliderItems = itemsAdapter.fromJson(reader)
                2 -> type = outputTypeAdapter.fromJson(reader)
                3 -> showAll = booleanAdapter.fromJson(reader)
                4 -> showExtraInfo = booleanAdapter.fromJson(reader)
                5 -> linkType = linkTypeAdapter.fromJson(reader)
                6 -> linkKey = stringAdapter.fromJson(reader)
                7 -> linkText = stringAdapter.fromJson(reader)
                8 -> title = stringAdapter.fromJson(reader)
                9 -> tagId = stringAdapter.fromJson(reader)
                10 -> links = networkLinksAdapter.fromJson(reader)
                11 -> moreType = moreTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is left unread by selectName, so the name and then its
                    // value are skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeaderSliderNetworkRow(
            id = id,
            headerSliderItems = headerSliderItems,
            type = type,
            showAll = showAll,
            showExtraInfo = showExtraInfo,
            linkType = linkType,
            linkKey = linkKey,
            linkText = linkText,
            title = title,
            tagId = tagId,
            links = links,
            moreType = moreType
        )
    }

    /**
     * Writes all twelve keys in a fixed order, whichever fields were present when the row was
     * read.
     */
    override fun toJson(writer: JsonWriter, value_: HeaderSliderNetworkRow?) {
        // A null row is rejected here; callers that need null output must use nullSafe() on this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("headersliders")
        itemsAdapter.toJson(writer, value_.headerSliderItems)
        writer.name("output_type")
        outputTypeAdapter.toJson(writer, value_.type)
        writer.name("show_all")
        booleanAdapter.toJson(writer, value_.showAll)
        writer.name("show_extra_info")
        booleanAdapter.toJson(writer, value_.showExtraInfo)
        writer.name("link_type")
        linkTypeAdapter.toJson(writer, value_.linkType)
        writer.name("link_key")
        stringAdapter.toJson(writer, value_.linkKey)
        writer.name("link_text")
        stringAdapter.toJson(writer, value_.linkText)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tag_id")
        stringAdapter.toJson(writer, value_.tagId)
        writer.name("links")
        networkLinksAdapter.toJson(writer, value_.links)
        writer.name("more_type")
        moreTypeAdapter.toJson(writer, value_.moreType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is the exact length of the result: 21 characters for
        // GeneratedJsonAdapter(, 22 for the type name and 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("HeaderSliderNetworkRow").append(')')
        }
    }
}
