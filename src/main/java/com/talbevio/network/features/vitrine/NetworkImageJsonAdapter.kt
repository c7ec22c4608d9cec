/*
 * Reads a JSON object into a NetworkImage and writes it back, mapping the keys "ratio" and "url"
 * to its two nullable string properties. Unknown keys are skipped and a missing key leaves its
 * property null. toJson emits both names in the same order every time.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkImageJsonAdapter(moshi: Moshi): JsonAdapter<NetworkImage>() {
  /**
   * "ratio" maps to index 0 and "url" to index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ratio", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), 
      "ratio")

  public override fun fromJson(reader: JsonReader): NetworkImage {
    var ratioValue: String? = null
    var urlValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ratioValue = stringAdapter.fromJson(reader)
        1 -> urlValue = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkImage(
        ratio = ratioValue,
        url = urlValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkImage?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * The capacity of 34 is 21 characters for "GeneratedJsonAdapter(", 12 for "NetworkImage" and 1
   * for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkImage").append(')')
    }
}
