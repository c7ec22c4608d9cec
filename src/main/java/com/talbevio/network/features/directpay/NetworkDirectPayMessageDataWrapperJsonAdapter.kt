/*
 * Reads and writes NetworkDirectPayMessageDataWrapper, whose "data" key is required. Reading hands
 * the "data" value to the adapter for NetworkDirectPayAttributesWrapper and skips unknown keys.
 * Unlike the nullable fields in the direct-pay info adapters, this adapter throws when "data" is
 * absent or comes back null. Writing emits the single "data" key.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkDirectPayMessageDataWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayMessageDataWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper?> =
      moshi.adapter<NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper>(NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper::class.java, emptySet(),
      "data")

  public override fun fromJson(reader: JsonReader): NetworkDirectPayMessageDataWrapper {
    var data: NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result from the nested adapter fails at once; the error names the Kotlin property
        // data_ and the JSON key data.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When no "data" key was seen, the failure happens here, after endObject, so an empty object
    // {} is rejected.
    return NetworkDirectPayMessageDataWrapper(
        data = data ?:
            throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: NetworkDirectPayMessageDataWrapper?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, `value_`.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NetworkDirectPayMessageDataWrapper").append(')')
    }
}
