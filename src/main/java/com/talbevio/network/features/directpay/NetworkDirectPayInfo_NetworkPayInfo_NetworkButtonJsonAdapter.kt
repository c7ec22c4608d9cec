/*
 * Maps one button object between JSON and NetworkButton. The string keys "link_text", "link_key"
 * and "link_desc" fill title, url and description, and "link_timer" fills refreshTimeInSec as an
 * integer. One string adapter is shared by all three string fields because they have the same
 * type. Absent keys leave their fields null, and unknown keys are skipped.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDirectPayInfo_NetworkPayInfo_NetworkButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo.NetworkButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_text", "link_key",
      "link_desc", "link_timer")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Integer adapter, so the result type can carry null where a
   * primitive int could not.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
      "refreshTimeInSec")

  public override fun fromJson(reader: JsonReader):
      NetworkDirectPayInfo.NetworkPayInfo.NetworkButton {
    var title: String? = null
    var url: String? = null
    var description: String? = null
    var refreshTimeInSec: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With options ordered link_text, link_key, link_desc, link_timer, a "link_desc" key yields
      // 2 and fills description.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> refreshTimeInSec = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayInfo.NetworkPayInfo.NetworkButton(
        title = title,
        url = url,
        description = description,
        refreshTimeInSec = refreshTimeInSec
    )
  }

  /**
   * Fields are written in a fixed order and every key is always present; a null value throws
   * instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter,
      `value_`: NetworkDirectPayInfo.NetworkPayInfo.NetworkButton?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_text")
    stringAdapter.toJson(writer, `value_`.title)
    writer.name("link_key")
    stringAdapter.toJson(writer, `value_`.url)
    writer.name("link_desc")
    stringAdapter.toJson(writer, `value_`.description)
    writer.name("link_timer")
    integerAdapter.toJson(writer, `value_`.refreshTimeInSec)
    writer.endObject()
  }

  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkPayInfo.NetworkButton").append(')')
    }
}
