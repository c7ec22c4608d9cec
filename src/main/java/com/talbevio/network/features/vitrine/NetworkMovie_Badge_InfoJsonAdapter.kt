/*
 * Maps JSON to NetworkMovie.Badge.Info and back: four string keys plus a "type" value, which is
 * handled by the adapter Moshi resolves for NetworkMovie.Badge.Info.Type. While the object is
 * open, fromJson fills nullable locals and skips unknown keys, and it constructs the Info at the
 * end. toJson writes all five names in the same order as the options table.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovie_Badge_InfoJsonAdapter(moshi: Moshi): JsonAdapter<NetworkMovie.Badge.Info>() {
  /**
   * "background_color" is index 0 and "type" is index 4, and the when branches rely on that order.
   * A new name belongs at the end of the table, with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background_color", "text_color",
      "text", "icon", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), 
      "backgroundColor")

  /**
   * How the "type" text turns into a value, and what happens to an unrecognised one, is decided by
   * the adapter Moshi resolves for Type, not by this class.
   */
  private val typeAdapter: JsonAdapter<NetworkMovie.Badge.Info.Type?> =
      moshi.adapter(NetworkMovie.Badge.Info.Type::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): NetworkMovie.Badge.Info {
    var backgroundColor: String? = null
    var textColor: String? = null
    var text: String? = null
    var icon: String? = null
    var type: NetworkMovie.Badge.Info.Type? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> backgroundColor = stringAdapter.fromJson(reader)
        1 -> textColor = stringAdapter.fromJson(reader)
        2 -> text = stringAdapter.fromJson(reader)
        3 -> icon = stringAdapter.fromJson(reader)
        4 -> type = typeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Badge.Info(
        backgroundColor = backgroundColor,
        textColor = textColor,
        text = text,
        icon = icon,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkMovie.Badge.Info?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background_color")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * The capacity of 45 is 21 characters for "GeneratedJsonAdapter(", 23 for
   * "NetworkMovie.Badge.Info" and 1 for ")".
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Badge.Info").append(')')
    }
}
