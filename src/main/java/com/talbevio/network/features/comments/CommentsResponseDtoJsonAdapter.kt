/*
 * Converts CommentsResponseDto to and from JSON. Links go to the Links adapter, and data goes to a
 * List<CommentData> adapter built from a parameterized type. Keys other than links and data are
 * skipped, and a missing key leaves its field null.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CommentsResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentsResponseDto>() {

    /**
     * Index 0 is links and index 1 is data, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

    private val linksAdapter: JsonAdapter<Links?> =
        moshi.adapter<Links?>(Links::class.java, emptySet(), "links")

    /**
     * Types.newParameterizedType builds the full List<CommentData> type, so Moshi can pick a list
     * adapter that decodes each element with the CommentData adapter.
     */
    private val dataAdapter: JsonAdapter<List<CommentData>?> =
        moshi.adapter<List<CommentData>?>(
            Types.newParameterizedType(List::class.java, CommentData::class.java),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): CommentsResponseDto {
        reader.beginObject()
        var links: Links? = null
        var data: List<CommentData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> links = linksAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentsResponseDto(links, data)
    }

    override fun toJson(writer: JsonWriter, value: CommentsResponseDto?) {
        // A null response is rejected; callers needing null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written whether or not they are null, and the delegates decide how null
        // appears.
        writer.beginObject()
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentsResponseDto)"
    }
}
