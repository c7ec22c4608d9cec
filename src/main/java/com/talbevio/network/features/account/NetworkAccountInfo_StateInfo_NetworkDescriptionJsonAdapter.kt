/*
 * Reads and writes NetworkAccountInfo.StateInfo.NetworkDescription as a JSON object holding one
 * "text" string, using Moshi's String adapter for the value. Unknown names are skipped when
 * reading, and writing always emits "text".
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfo_StateInfo_NetworkDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAccountInfo.StateInfo.NetworkDescription>() {
  /**
   * The 0 branch in fromJson depends on "text" being at position 0 here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): NetworkAccountInfo.StateInfo.NetworkDescription {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "text" leaves text null, and a repeated one keeps the later value, e.g.
    // {"text":"a","text":"b"} gives text "b".
    return NetworkAccountInfo.StateInfo.NetworkDescription(
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkAccountInfo.StateInfo.NetworkDescription?) {
    if (value == null) {
      // A null value is rejected here rather than written as JSON null, so callers that need null
      // output must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("NetworkAccountInfo.StateInfo.NetworkDescription").append(')')
    }
}
