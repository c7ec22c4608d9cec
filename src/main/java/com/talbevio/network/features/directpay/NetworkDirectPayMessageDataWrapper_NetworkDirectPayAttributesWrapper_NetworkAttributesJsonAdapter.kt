/*
 * Moshi adapter for the innermost NetworkAttributes of a direct-payment message, which holds only
 * an optional "message" string. fromJson loops over the object's names, keeps "message" through
 * the nullable string adapter and skips any other name and its value. toJson writes an object with
 * the one "message" name.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier"
)
internal class NetworkDirectPayMessageDataWrapper_NetworkDirectPayAttributesWrapper_NetworkAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader):
      NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"message":"paid","code":3}, the result has message "paid". A JSON null or a missing
      // name leaves message null, and a repeated name keeps the last value.
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes(
        message = message
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes?,
  ): Unit {
    // Only a non-null value can be written; wrap with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(107) {
      append("GeneratedJsonAdapter(")
          .append("NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes")
          .append(')') }
}
