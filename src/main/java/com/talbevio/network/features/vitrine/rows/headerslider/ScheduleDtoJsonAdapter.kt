/*
 * Converts a JSON object to a ScheduleDto and back. fromJson walks the object's keys, matches each
 * one by position against the options list and reads its value through one shared nullable String
 * adapter. toJson writes both keys in a fixed order. A key that is missing stays null, and a key
 * that appears twice keeps its last value.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for `ScheduleDto`.
 *
 * Field names on the wire: "text" → [ScheduleDto.text], "icon" → [ScheduleDto.icon].
 */
class ScheduleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleDto>() {

    /**
     * Position in this list is the branch number in fromJson: 0 is text and 1 is icon, so
     * reordering it swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): ScheduleDto {
        reader.beginObject()
        var textField: String? = null
        var iconField: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> textField = stringAdapter.fromJson(reader)
                1 -> iconField = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed as both name and value, so the reader is at the
                    // next key when the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScheduleDto(
            text = textField,
            icon = iconField,
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleDto?) {
        // Only the object itself must be non-null; its fields may still be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleDto)"
}
