/*
 * Moshi adapter for CategoryResponse, a JSON object whose only read key is data. The list under
 * that key is handed to the adapter Moshi resolves for a List of CategoryDto, so each element is
 * parsed there.
 */
package com.talbevio.network.features.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List class would lose to
     * erasure.
     */
    private val itemsAdapter: JsonAdapter<List<CategoryDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CategoryDto::class.java),
        emptySet(), "items")

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var items: List<CategoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than data is skipped, and without data the items stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CategoryResponse(
            items
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null list still gets the data name, and JsonWriter omits that pair unless
        // serializeNulls is set.
        writer.name("data")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
