/*
 * Converts between JSON objects and NetworkProfileMenuItem. fromJson walks the object's keys once,
 * matches each against the four names in options, and hands the value to the adapter for that
 * field's type. toJson writes all four keys back in a fixed order. link_key and title share one
 * String adapter, while link_type and multi_lang go through adapters that Moshi resolves at
 * construction for LinkType and for a list of NetworkLanguageTitle.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkProfileMenuItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkProfileMenuItem>() {
  /**
   * The positions of these names, 0 to 3, are the indexes selectName returns below, so reordering
   * them would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_type", "link_key", "title",
      "multi_lang")

  private val linkTypeAdapter: JsonAdapter<NetworkProfileMenuItem.LinkType> =
      moshi.adapter<NetworkProfileMenuItem.LinkType>(NetworkProfileMenuItem.LinkType::class.java,
      emptySet(), "linkType")

  /**
   * This adapter is used for both link_key and title; the linkKey label passed here does not
   * restrict it to that one field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "linkKey")

  private val listOfNetworkLanguageTitleAdapter:
      JsonAdapter<List<NetworkProfileMenuItem.NetworkLanguageTitle>> =
      moshi.adapter<List<NetworkProfileMenuItem.NetworkLanguageTitle>>(Types.newParameterizedType(
      MutableList::class.java, NetworkProfileMenuItem.NetworkLanguageTitle::class.java),
      emptySet(), "multiLang")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkProfileMenuItem").append(')') }

  /**
   * A key absent from the JSON leaves its local at null, and a repeated key keeps the last value
   * read, so {"title":"A","title":"B"} yields title B.
   */
  public override fun fromJson(reader: JsonReader): NetworkProfileMenuItem {
    var linkType: NetworkProfileMenuItem.LinkType? = null
    var linkKey: String? = null
    var title: String? = null
    var multiLang: List<NetworkProfileMenuItem.NetworkLanguageTitle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkType = linkTypeAdapter.fromJson(reader)
        1 -> linkKey = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> multiLang = listOfNetworkLanguageTitleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the reader moves past both the unknown key and
          // its whole value, even when that value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkProfileMenuItem(
        linkType = linkType,
        linkKey = linkKey,
        title = title,
        multiLang = multiLang
    )
  }

  /**
   * Every one of the four keys is written in the same order, whichever values are null.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkProfileMenuItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("multi_lang")
    listOfNetworkLanguageTitleAdapter.toJson(writer, value_.multiLang)
    writer.endObject()
  }
}
