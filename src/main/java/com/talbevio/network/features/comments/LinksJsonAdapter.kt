/*
 * Moshi adapter for Links, an object with one optional "more" string. fromJson walks the object's
 * names, keeps "more" through a one-entry options table and skips any other name together with its
 * value. toJson writes an object whose only name is "more" and hands its value, null or not, to
 * the nullable string adapter.
 */
package com.talbevio.network.features.comments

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
internal class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("more")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "more")

  public override fun fromJson(reader: JsonReader): Links {
    var more: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "more" and -1 for any other name. A repeated "more" overwrites the
      // earlier one, and a missing one leaves null.
      when (reader.selectName(options)) {
        0 -> more = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Links(
        more = more
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Links?): Unit {
    // A null Links is rejected here, so a caller that may pass null has to wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("more")
    nullableStringAdapter.toJson(writer, value_.more)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }
}
