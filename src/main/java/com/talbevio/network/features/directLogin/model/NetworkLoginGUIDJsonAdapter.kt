/*
 * Reads and writes NetworkLoginGUID by hand, with Moshi's JsonReader and JsonWriter. fromJson
 * matches keys against a prebuilt options table, hands each value to a shared String or Long
 * adapter, and skips any key it does not know. toJson writes the four keys back in the same order.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLoginGUIDJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkLoginGUID>() {
    override fun fromJson(reader: JsonReader): NetworkLoginGUID {
        var code: String? = null
        var type: String? = null
        var message: String? = null
        var validity: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, from 0 to 3, or -1 when the key is
            // unknown. If a key appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader)
                3 -> validity = longAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A field whose key never appeared stays null here, and no error is raised.
        return NetworkLoginGUID(
            code,
            type,
            message,
            validity
        )
    }

    /**
     * This suppression covers toJson. A null model is rejected outright, so a caller that must
     * write null has to use nullSafe().
     */
    @Suppress("SpellCheckingInspection")
    override fun toJson(writer: JsonWriter, value: NetworkLoginGUID?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("notif_text")
        stringAdapter.toJson(writer, value.message)
        writer.name("validity")
        longAdapter.toJson(writer, value.validity)
        writer.endObject()
    }

    // Configure this adapter depend on the Field Declerations
    private val options: JsonReader.Options = JsonReader.Options.of("code", "type", "notif_text", "validity")
    /**
     * The third argument only names the field in Moshi's error messages. The same adapter is
     * reused for all three string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * The boxed java.lang.Long type is requested rather than the primitive, so validity can hold
     * null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "validity")

    /**
     * The capacity 38 is the exact length of GeneratedJsonAdapter(NetworkLoginGUID): 20 + 1 + 16 +
     * 1.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter").append('(').append("NetworkLoginGUID").append(')').toString()
}
