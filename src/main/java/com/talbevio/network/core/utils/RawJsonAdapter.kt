/*
 * Keeps a JSON value as raw bytes: reading drains the next complete value into a ByteString, and
 * writing passes those bytes back to the writer as one value.
 */
package com.talbevio.network.core.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.ByteString
import okio.buffer
import okio.source

class RawJsonAdapter : JsonAdapter<ByteString>() {

    override fun fromJson(reader: JsonReader): ByteString? = reader.nextSource().readByteString()

    override fun toJson(writer: JsonWriter, value: ByteString?) {
        if (value == null) writer.nullValue()
        else writer.value(value.toByteArray().inputStream().source().buffer())
    }
}
