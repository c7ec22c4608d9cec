/*
 * Reads and writes NetworkProfileMenuItem.NetworkLanguageTitle as a JSON object. The key
 * title_type fills languageCode and title_text fills title, and both go through one shared String
 * adapter. fromJson accepts the keys in any order and skips unknown ones, while toJson emits both
 * keys.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkProfileMenuItem_NetworkLanguageTitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkProfileMenuItem.NetworkLanguageTitle>() {
  /**
   * Index 0 maps title_type to languageCode and index 1 maps title_text to title, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title_type", "title_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "languageCode")

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("NetworkProfileMenuItem.NetworkLanguageTitle")
      .append(')') }

  /**
   * Missing keys leave their field null rather than failing, so {"title_text":"Hi"} gives
   * languageCode null and title Hi.
   */
  public override fun fromJson(reader: JsonReader): NetworkProfileMenuItem.NetworkLanguageTitle {
    var languageCode: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> languageCode = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkProfileMenuItem.NetworkLanguageTitle(
        languageCode = languageCode,
        title = title
    )
  }

  /**
   * The output key names mirror the input names, so a value read by fromJson is written back under
   * the same keys.
   */
  public override fun toJson(writer: JsonWriter,
      value_: NetworkProfileMenuItem.NetworkLanguageTitle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title_type")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("title_text")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
