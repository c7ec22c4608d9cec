/*
 * Maps the image object between JSON and NetworkImage. Its only field, base64EncodedQrCodeImage,
 * is read from and written to the "value" key as a plain string. The string is stored exactly as
 * the reader returns it, and nothing here decodes it. Other keys are skipped, and a missing
 * "value" leaves the field null.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDirectPayInfo_NetworkPayInfo_NetworkImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo.NetworkImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "base64EncodedQrCodeImage")

  public override fun fromJson(reader: JsonReader):
      NetworkDirectPayInfo.NetworkPayInfo.NetworkImage {
    var base64EncodedQrCodeImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base64EncodedQrCodeImage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayInfo.NetworkPayInfo.NetworkImage(
        base64EncodedQrCodeImage = base64EncodedQrCodeImage
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value_`: NetworkDirectPayInfo.NetworkPayInfo.NetworkImage?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, `value_`.base64EncodedQrCodeImage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkPayInfo.NetworkImage").append(')')
    }
}
