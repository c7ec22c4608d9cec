/*
 * Maps a JSON object with six snake_case keys to and from Serial, with Moshi adapters fetched once
 * in the constructor. fromJson matches each key against the options table by index and decodes its
 * value into a local variable. It then builds Serial from whatever was found, so every property
 * may end up null. toJson writes all six keys back in the same fixed order, which makes the output
 * key order independent of the input.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.features.vitrine.NetworkMovie.Serial
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovie_SerialJsonAdapter(moshi: Moshi) : JsonAdapter<Serial>() {
    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this order; for example, "serial_part" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable",
        "parent_title", "serial_part", "part_text", "season_text", "season_id")

    private val isSeriesAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, setOf(), "isSeries")

    /**
     * Despite its name, this single String adapter decodes and encodes all five string keys, from
     * "parent_title" through "season_id".
     */
    private val parentTitleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "parentTitle")

    override fun fromJson(reader: JsonReader): Serial {
        var isSeries: Boolean? = null
        var parentTitle: String? = null
        var serialPart: String? = null
        var partText: String? = null
        var seasonText: String? = null
        var seasonId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key "enable" fills the isSeries property, and toJson writes it back
                // under "enable".
                0 -> isSeries = isSeriesAdapter.fromJson(reader)
                1 -> parentTitle = parentTitleAdapter.fromJson(reader)
                2 -> serialPart = parentTitleAdapter.fromJson(reader)
                3 -> partText = parentTitleAdapter.fromJson(reader)
                4 -> seasonText = parentTitleAdapter.fromJson(reader)
                5 -> seasonId = parentTitleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is checked for presence, so a missing key becomes a null argument rather than an
        // error.
        return Serial(
            isSeries = isSeries,
            parentTitle = parentTitle,
            serialPart = serialPart,
            partText = partText,
            seasonText = seasonText,
            seasonId = seasonId)
    }

    override fun toJson(writer: JsonWriter, value_: Serial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable")
        isSeriesAdapter.toJson(writer, value_.isSeries)
        writer.name("parent_title")
        parentTitleAdapter.toJson(writer, value_.parentTitle)
        writer.name("serial_part")
        parentTitleAdapter.toJson(writer, value_.serialPart)
        writer.name("part_text")
        parentTitleAdapter.toJson(writer, value_.partText)
        writer.name("season_text")
        parentTitleAdapter.toJson(writer, value_.seasonText)
        writer.name("season_id")
        parentTitleAdapter.toJson(writer, value_.seasonId)
        writer.endObject()
    }

    /**
     * The capacity 41 is 21 characters of prefix, 19 for "NetworkMovie.Serial" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkMovie.Serial").append(')')
        }
}
