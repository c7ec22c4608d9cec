/*
 * Converts NetworkFilterAttributes to and from a JSON object with the keys items, slug, type and
 * title. Each value is handled by an adapter taken from the Moshi instance. Decoding makes one
 * pass over the object's names, skips unknown keys and leaves missing fields null. Encoding writes
 * the four names in a fixed order.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkFilterAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFilterAttributes>() {
  /**
   * The order of these names sets the indices that fromJson matches: items 0, slug 1, type 2,
   * title 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "slug", "type", "title")

  private val itemsAdapter: JsonAdapter<List<NetworkFilterItem?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFilterItem::class.java), emptySet(), "items")

  /**
   * This adapter is also used for title, because both values are nullable strings.
   */
  private val filterTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filterType")

  private val typeAdapter: JsonAdapter<NetworkFilterType?> = moshi.adapter(NetworkFilterType::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): NetworkFilterAttributes {
    var items: List<NetworkFilterItem?>? = null
    var filterType: String? = null
    var type: NetworkFilterType? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for a name that is not listed, such
      // as an extra key.
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader)
        1 -> filterType = filterTypeAdapter.fromJson(reader)
        2 -> type = typeAdapter.fromJson(reader)
        3 -> title = filterTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null, so decoding {} gives an object whose four fields are all
    // null.
    return NetworkFilterAttributes(
        items = items,
        filterType = filterType,
        type = type,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkFilterAttributes?) {
    // A null value is rejected here, so callers that must write null need to wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("slug")
    filterTypeAdapter.toJson(writer, value_.filterType)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("title")
    filterTypeAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("NetworkFilterAttributes").append(')') }
}
