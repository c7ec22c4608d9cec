/*
 * Converts CommentData to and from JSON. The id is read as a string, and the nested attributes
 * object goes to the CommentAttributes adapter that Moshi supplies. Unknown keys are skipped, and
 * absent keys leave their fields null.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CommentDataJsonAdapter(moshi: Moshi) : JsonAdapter<CommentData>() {
    /**
     * Index 0 is id and index 1 is attributes, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")
    /**
     * Because this adapter comes from moshi, the nested object is decoded by whichever adapter
     * Moshi resolves for CommentAttributes.
     */
    private val attributesAdapter: JsonAdapter<CommentAttributes?> =
        moshi.adapter<CommentAttributes?>(
            CommentAttributes::class.java, emptySet(), "attributes"
        )

    override fun fromJson(reader: JsonReader): CommentData {
        reader.beginObject()
        var id: String? = null
        var attributes: CommentAttributes? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentData(id, attributes)
    }

    override fun toJson(writer: JsonWriter, value: CommentData?) {
        // Both keys are written even when their values are null, and the delegate adapters decide
        // how null is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentData)"
    }
}
