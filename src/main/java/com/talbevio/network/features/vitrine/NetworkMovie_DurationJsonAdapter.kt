/*
 * Maps JSON to NetworkMovie.Duration and back. The key "value" carries a whole number stored as
 * duration, and "text" carries a string. Absent keys stay null and unknown keys are skipped.
 * toJson writes "value" first, then "text".
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovie_DurationJsonAdapter(moshi: Moshi): JsonAdapter<NetworkMovie.Duration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "text")

  /**
   * The boxed Long adapter lets duration be null. A JSON number with a fractional part, or one
   * outside the Long range, makes it throw instead of rounding.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), 
      "duration")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), 
      "text")

  public override fun fromJson(reader: JsonReader): NetworkMovie.Duration {
    var durationValue: Long? = null
    var textValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> durationValue = longAdapter.fromJson(reader)
        1 -> textValue = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Duration(
        duration = durationValue,
        text = textValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkMovie.Duration?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is "value", not "duration", so the output matches what fromJson reads.
    writer.name("value")
    longAdapter.toJson(writer, value_.duration)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 characters for "GeneratedJsonAdapter(", 21 for
   * "NetworkMovie.Duration" and 1 for ")".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Duration").append(')')
    }
}
