/*
 * Converts NetworkFilterList to and from a JSON object with a single attributes key. The list is
 * passed to a parameterized adapter that handles each element as NetworkFilterAttributes. Any
 * other key is skipped while reading.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkFilterListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFilterList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  /**
   * This adapter is built for List of NetworkFilterAttributes, so each element is decoded by the
   * attributes adapter.
   */
  private val attributesAdapter: JsonAdapter<List<NetworkFilterAttributes?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFilterAttributes::class.java), emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): NetworkFilterList {
    var attributes: List<NetworkFilterAttributes?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only match, and every other name returns -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If attributes never appears, the result holds a null list rather than an empty one.
    return NetworkFilterList(
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkFilterList?) {
    // Callers must wrap the adapter with nullSafe to write a null list holder.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkFilterList").append(')') }
}
