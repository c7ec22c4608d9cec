/*
 * Moshi adapter that reads and writes Image.Ratio as a JSON object tagged by its "type" field.
 * Reading buffers the whole object as a map. The type "specified" goes to the Specified adapter,
 * and any other or missing type yields Unspecified. Writing emits the type, and adds the aspect
 * only for Specified.
 */
package com.melvonex.android.data.features.list.adapters

import com.melvonex.android.domain.features.list.models.Image
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RatioAdapter {

    @FromJson
    fun parse(reader: JsonReader, circleAdapter: JsonAdapter<Image.Ratio.Specified>): Image.Ratio {
        val value = reader.readJsonValue() as Map<String, Any>
        return when (value["type"]) {
            // The delegate reads the same buffered map, so it takes the aspect from the fields
            // already read.
            SPECIFIED_TYPE -> circleAdapter.fromJsonValue(value)!!
            else -> Image.Ratio.Unspecified
        }
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, animal: Image.Ratio) {
        jsonWriter.beginObject()
        jsonWriter.name("type")
        val isSpecified = animal is Image.Ratio.Specified
        if (isSpecified) {
            jsonWriter.value(SPECIFIED_TYPE)
        } else {
            jsonWriter.value("UNSPECIFIED")
        }

        if (isSpecified) {
            jsonWriter.name("aspect").value((animal as Image.Ratio.Specified).aspect)
        }
        jsonWriter.endObject()
    }

    companion object {
        const val SPECIFIED_TYPE = "specified"
    }
}
