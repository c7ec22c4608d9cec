/*
 * Maps a JSON object with the string keys "flag" and "text" to NetworkMovie.LanguageInfo and back.
 * fromJson leaves a property null when its key is absent or JSON null, and it skips any other key.
 * toJson writes both names in the same order, and it throws on a null LanguageInfo unless the
 * adapter is wrapped with nullSafe().
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovie_LanguageInfoJsonAdapter(moshi: Moshi): JsonAdapter<NetworkMovie.LanguageInfo>() {
  /**
   * Index 0 is "flag" and index 1 is "text"; the when below depends on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flag", "text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), 
      "flag")

  public override fun fromJson(reader: JsonReader): NetworkMovie.LanguageInfo {
    var flagValue: String? = null
    var textValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> flagValue = stringAdapter.fromJson(reader)
        1 -> textValue = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.LanguageInfo(
        flag = flagValue,
        text = textValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkMovie.LanguageInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flag")
    stringAdapter.toJson(writer, value_.flag)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * The capacity of 47 is 21 characters for "GeneratedJsonAdapter(", 25 for
   * "NetworkMovie.LanguageInfo" and 1 for ")".
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.LanguageInfo").append(')')
    }
}
