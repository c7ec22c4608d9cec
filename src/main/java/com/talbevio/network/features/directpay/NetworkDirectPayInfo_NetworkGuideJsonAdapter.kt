/*
 * Converts the guide part of the direct-pay info between JSON and
 * NetworkDirectPayInfo.NetworkGuide. Reading walks one object and sends the value under the "text"
 * key to a list adapter for NetworkPurchaseWay items, which Moshi resolves from the shared
 * instance. Every other key is skipped. Writing emits the same single key, so the field name and
 * the JSON key differ, and both directions must change together.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkDirectPayInfo_NetworkGuideJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayInfo.NetworkGuide>() {
  /**
   * selectName returns an index into this list, so 0 means "text"; reordering the names changes
   * which branch runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val purchaseWaysAdapter: JsonAdapter<List<NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay>?> =
      moshi.adapter<List<NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay>>(Types.newParameterizedType(List::class.java, NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay::class.java), emptySet(),
      "purchaseWays")

  public override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkGuide {
    var purchaseWays: List<NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> purchaseWays = purchaseWaysAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "text" key leaves purchaseWays null; if the key appears twice, the last value wins
    // because each match reassigns the variable.
    return NetworkDirectPayInfo.NetworkGuide(
        purchaseWays = purchaseWays
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: NetworkDirectPayInfo.NetworkGuide?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    purchaseWaysAdapter.toJson(writer, `value_`.purchaseWays)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkGuide").append(')')
    }
}
