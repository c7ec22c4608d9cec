/*
 * Converts NetworkFilterItem to and from a JSON object with the keys tagID, selected, title and
 * slug. Decoding matches each name against a fixed options table, skips unknown keys and leaves
 * absent fields null. Encoding writes the four names in the same order.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkFilterItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFilterItem>() {
  /**
   * The index of each name is the branch value in fromJson, so tagID is 0 and slug is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tagID", "selected", "title",
      "slug")

  /**
   * The boxed Integer class matches the Kotlin type Int?.
   */
  private val tagIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "tagId")

  private val isSelectedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

  /**
   * One string adapter serves both title and slug.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): NetworkFilterItem {
    var tagId: Int? = null
    var isSelected: Boolean? = null
    var title: String? = null
    var filterType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options returns -1, and its value is discarded.
      when (reader.selectName(options)) {
        0 -> tagId = tagIdAdapter.fromJson(reader)
        1 -> isSelected = isSelectedAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> filterType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload holding only {"tagID": 5} yields tagId 5 and the other three fields null.
    return NetworkFilterItem(
        tagId = tagId,
        isSelected = isSelected,
        title = title,
        filterType = filterType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkFilterItem?) {
    // A null value throws here instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagID")
    tagIdAdapter.toJson(writer, value_.tagId)
    writer.name("selected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.filterType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkFilterItem").append(')') }
}
