/*
 * Converts NetworkVerifyCode to and from a three-key JSON object. Every value is a string, so a
 * single String adapter built from the Moshi instance handles them all.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkVerifyCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkVerifyCode>() {
    /**
     * fromJson reads the object's keys in any order. For example, {"text":"a","code":"b"} yields
     * code b, qrURL null and text a.
     */
    override fun fromJson(reader: JsonReader): NetworkVerifyCode {
        var code: String? = null
        var qrUrl: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices 0 to 2 follow the order of options. Anything else returns -1 and is
            // skipped, so new server keys are ignored.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> qrUrl = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return NetworkVerifyCode(
            code,
            qrUrl,
            text
        )
    }

    /**
     * The suppression applies to toJson, which writes the three keys in fixed order, including
     * qrURL with its mixed case.
     */
    @Suppress("SpellCheckingInspection")
    override fun toJson(writer: JsonWriter, value: NetworkVerifyCode?) {
        // Writing a null model fails here unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("qrURL")
        stringAdapter.toJson(writer, value.qrURL)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    // Configure this adapter depend on the Field Declerations
    private val options: JsonReader.Options = JsonReader.Options.of("code", "qrURL", "text")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The capacity 39 equals the length of GeneratedJsonAdapter(NetworkVerifyCode): 20 + 1 + 17 +
     * 1.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter").append('(').append("NetworkVerifyCode").append(')').toString()
}
