/*
 * Maps one purchase-way object between JSON and NetworkPurchaseWay. Reading matches keys by their
 * position in options: "title" is read as a string, and "description" is read as a list of strings
 * into steps. Writing emits both keys in that order. Unknown keys are skipped, missing ones stay
 * null, and a repeated key keeps its last value.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkDirectPayInfo_NetworkGuide_NetworkPurchaseWayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay>() {
  /**
   * Index 0 is "title" and 1 is "description"; the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val stepsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "steps")

  public override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay {
    var title: String? = null
    var steps: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> steps = stepsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay(
        title = title,
        steps = steps
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; both keys are always written, and a
   * null field is handed to its adapter as is.
   */
  public override fun toJson(writer: JsonWriter, `value_`: NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, `value_`.title)
    writer.name("description")
    stepsAdapter.toJson(writer, `value_`.steps)
    writer.endObject()
  }

  /**
   * 74 is the exact length: 21 for "GeneratedJsonAdapter(", 52 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay").append(')')
    }
}
