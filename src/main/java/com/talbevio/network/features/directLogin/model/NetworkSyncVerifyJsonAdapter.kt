/*
 * Converts NetworkSyncVerify to and from JSON with eleven keys. fromJson collects each value into
 * a local variable by its index in options. It then calls the constructor positionally, so the
 * order of the arguments must follow the constructor, whatever order the keys had in the JSON.
 * toJson reads the model's properties back out under the JSON key names.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSyncVerifyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSyncVerify>() {
    /**
     * Keys that are absent leave their locals null, and unknown keys are skipped with both name
     * and value, so extra fields from the server do not break parsing.
     */
    override fun fromJson(reader: JsonReader): NetworkSyncVerify {
        var id: Int? = null
        var type: NetworkSyncVerify.Type? = null
        var txt: String? = null
        var ltoken: String? = null
        var ltoken_old: String? = null
        var name: String? = null
        var email: String? = null
        var mobile_number: String? = null
        var username: String? = null
        var displayName: String? = null
        var jwt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index must match the position of its key in options. For example, index 9 is
            // display_name, so inserting a new key in the middle would shift every case after it.
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> type = typeAdapter.fromJson(reader)
                2 -> txt = stringAdapter.fromJson(reader)
                3 -> ltoken = stringAdapter.fromJson(reader)
                4 -> ltoken_old = stringAdapter.fromJson(reader)
                5 -> name = stringAdapter.fromJson(reader)
                6 -> email = stringAdapter.fromJson(reader)
                7 -> mobile_number = stringAdapter.fromJson(reader)
                8 -> username = stringAdapter.fromJson(reader)
                9 -> displayName = stringAdapter.fromJson(reader)
                10 -> jwt = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // These eleven arguments are passed by position. Swapping two adjacent String values would
        // compile and quietly put data in the wrong fields.
        return NetworkSyncVerify(
            id,
            type,
            txt, ltoken, ltoken_old,
            name, email, mobile_number, username, displayName,
            jwt
        )
    }

    /**
     * The JSON keys differ from some property names: txt holds message, ltoken_old holds
     * ltokenOld, mobile_number holds mobileNumber, and display_name holds displayName.
     */
    override fun toJson(writer: JsonWriter, value: NetworkSyncVerify?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("txt")
        stringAdapter.toJson(writer, value.message)
        writer.name("ltoken")
        stringAdapter.toJson(writer, value.ltoken)
        writer.name("ltoken_old")
        stringAdapter.toJson(writer, value.ltokenOld)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("mobile_number")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("jwt")
        stringAdapter.toJson(writer, value.jwt)
        writer.endObject()
    }

    // Configure this adapter depend on the Field Declerations
    @Suppress("SpellCheckingInspection")
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "txt",
            "ltoken", "ltoken_old", "name", "email", "mobile_number",
            "username", "display_name", "jwt")
    /**
     * The boxed Integer type is requested so that id may be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Moshi looks up an adapter for the nested Type class itself, so how type is parsed depends on
     * that class.
     */
    private val typeAdapter: JsonAdapter<NetworkSyncVerify.Type> = moshi.adapter(NetworkSyncVerify.Type::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The capacity 39 is the length of GeneratedJsonAdapter(NetworkSyncVerify): 20 + 1 + 17 + 1.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter").append('(').append("NetworkSyncVerify")
            .append(')').toString()
}
