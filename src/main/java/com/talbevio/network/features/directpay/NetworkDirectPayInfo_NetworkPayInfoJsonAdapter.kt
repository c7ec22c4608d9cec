/*
 * Converts the pay-info block, an image plus a list of buttons, between JSON and NetworkPayInfo.
 * The JSON keys "img" and "btns" map to image and buttons. Each nested value is handed to the
 * adapter Moshi returns for NetworkImage or for a List of NetworkButton, so those adapters do the
 * inner work. Either field ends up null when its key is absent.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkDirectPayInfo_NetworkPayInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo>() {
  /**
   * Index 0 is "img" and 1 is "btns"; toJson writes the same names, so renaming a key means
   * changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img", "btns")

  private val imageAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo.NetworkImage?> =
      moshi.adapter<NetworkDirectPayInfo.NetworkPayInfo.NetworkImage>(NetworkDirectPayInfo.NetworkPayInfo.NetworkImage::class.java, emptySet(), "image")

  /**
   * The parameterized List type lets Moshi pick an adapter for each NetworkButton element rather
   * than for a raw List.
   */
  private val buttonsAdapter: JsonAdapter<List<NetworkDirectPayInfo.NetworkPayInfo.NetworkButton>?>
      = moshi.adapter<List<NetworkDirectPayInfo.NetworkPayInfo.NetworkButton>>(Types.newParameterizedType(List::class.java, NetworkDirectPayInfo.NetworkPayInfo.NetworkButton::class.java), emptySet(), "buttons")

  public override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkPayInfo {
    var image: NetworkDirectPayInfo.NetworkPayInfo.NetworkImage? = null
    var buttons: List<NetworkDirectPayInfo.NetworkPayInfo.NetworkButton>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = imageAdapter.fromJson(reader)
        1 -> buttons = buttonsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayInfo.NetworkPayInfo(
        image = image,
        buttons = buttons
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: NetworkDirectPayInfo.NetworkPayInfo?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    imageAdapter.toJson(writer, `value_`.image)
    writer.name("btns")
    buttonsAdapter.toJson(writer, `value_`.buttons)
    writer.endObject()
  }

  /**
   * 57 is 21 for the prefix, 35 for "NetworkDirectPayInfo.NetworkPayInfo" and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkPayInfo").append(')')
    }
}
