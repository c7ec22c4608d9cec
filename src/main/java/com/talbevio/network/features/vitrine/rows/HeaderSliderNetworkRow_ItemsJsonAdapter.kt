/*
 * Reads and writes the Items wrapper, the object that holds a header-slider row's list under its
 * single data key. Reading follows the same loop as the row adapter, but with one option. Its list
 * delegate is built from a parameterized List<HeaderSliderItemDto> type, so Moshi knows the
 * element type.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.rows.HeaderSliderNetworkRow.Items
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class HeaderSliderNetworkRow_ItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Items>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose to
     * erasure.
     */
    private val sliderListAdapter: JsonAdapter<List<HeaderSliderItemDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HeaderSliderItemDto::class.java),
            setOf(), "sliders")

    override fun fromJson(reader: JsonReader): Items {
        var sliders: List<HeaderSliderItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sliders = sliderListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys beside data are skipped, name first, then value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Items(
            sliders = sliders
        )
    }

    override fun toJson(writer: JsonWriter, value_: Items?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        sliderListAdapter.toJson(writer, value_.sliders)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 50 is 21 for GeneratedJsonAdapter(, 28 for HeaderSliderNetworkRow.Items and 1
        // for the closing parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("HeaderSliderNetworkRow.Items").append(')')
        }
    }
}
