/*
 * Converts between NetworkAccountInfo.StateInfo and a JSON object whose only recognised member is
 * "descr", handing that member's value to the adapter Moshi supplies for NetworkDescription.
 * fromJson reads the object in one pass, keeps the last "descr" value seen and skips every other
 * name. toJson always writes "descr", passing the description to that same adapter.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfo_StateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAccountInfo.StateInfo>() {
  /**
   * selectName returns the position of a matched name in this list, so "descr" comes back as 0 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("descr")

  private val descriptionAdapter: JsonAdapter<NetworkAccountInfo.StateInfo.NetworkDescription?> =
      moshi.adapter(NetworkAccountInfo.StateInfo.NetworkDescription::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): NetworkAccountInfo.StateInfo {
    var description: NetworkAccountInfo.StateInfo.NetworkDescription? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so skipValue consumes it, including any
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When "descr" is absent, description stays null, so {} yields StateInfo(description = null).
    return NetworkAccountInfo.StateInfo(
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkAccountInfo.StateInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("descr")
    descriptionAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkAccountInfo.StateInfo").append(')')
    }
}
