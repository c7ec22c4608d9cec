/*
 * Moshi adapter for the attributes wrapper of a direct-payment message. The wrapper is an object
 * whose only known field, "attributes", holds the NetworkAttributes that carry the message text.
 * fromJson reads names in any order, hands "attributes" to the nested adapter that Moshi supplies,
 * and skips every other name with its value. toJson writes the object back with that single field.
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
internal class NetworkDirectPayMessageDataWrapper_NetworkDirectPayAttributesWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  /**
   * Looked up from Moshi when the adapter is built, so whatever adapter Moshi resolves for
   * NetworkAttributes decodes the inner object. A JSON null there gives null.
   */
  private val nullableAttributesAdapter:
      JsonAdapter<NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes?> =
      moshi.adapter(
        NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes::class.java,
        emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader):
      NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper {
    var attributes: NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"attributes":{"message":"ok"},"x":1}, index 0 decodes the inner object, while "x"
      // hits -1 and is skipped. If "attributes" never appears, the result holds null.
      when (reader.selectName(options)) {
        0 -> attributes = nullableAttributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper(
        attributes = attributes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper?,
  ): Unit {
    // A null wrapper is refused rather than written; wrapping with nullSafe() is the way to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(")
          .append("NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper")
          .append(')') }
}
