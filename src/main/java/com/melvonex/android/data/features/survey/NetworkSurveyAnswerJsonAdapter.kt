/*
 * Reads and writes the one-field survey answer object by hand with Moshi's streaming reader and
 * writer. The string value is handed to a nullable String adapter.
 */
package com.melvonex.android.data.features.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi looks up by name for NetworkSurveyAnswer. Unknown keys are skipped; a missing
 * "answer" leaves answer null.
 */
class NetworkSurveyAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSurveyAnswer>() {
    /**
     * selectName returns the index into this list, so 0 means the key "answer".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "answer")

    override fun fromJson(reader: JsonReader): NetworkSurveyAnswer {
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For any other key selectName returns -1, and both the name and its value must be
            // skipped to keep the reader in step.
            when (reader.selectName(options)) {
                // A JSON null here gives a null answer.
                0 -> answer = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSurveyAnswer(answer = answer)
    }

    override fun toJson(writer: JsonWriter, value: NetworkSurveyAnswer?) {
        // A null object is refused; the adapter must be wrapped with nullSafe() to accept one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSurveyAnswer)"
}
