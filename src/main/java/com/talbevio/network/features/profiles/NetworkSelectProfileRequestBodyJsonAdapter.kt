/*
 * Converts NetworkSelectProfileRequestBody to and from a JSON object with the single key lid.
 * Because levelId is a non-null String, decoding fails when lid is missing or is null. Any other
 * key is skipped.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkSelectProfileRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkSelectProfileRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "levelId")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NetworkSelectProfileRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkSelectProfileRequestBody {
    var levelId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "lid":null throws at once through Util.unexpectedNull instead of being
        // stored.
        0 -> levelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelId", "lid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If lid never appeared, levelId is still null here and Util.missingProperty throws, so {}
    // fails while {"lid":"3"} decodes.
    return NetworkSelectProfileRequestBody(
        levelId = levelId ?: throw Util.missingProperty("levelId", "lid", reader)
    )
  }

  /**
   * The value is read through getLevelIdValue() because levelId is private.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkSelectProfileRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lid")
    stringAdapter.toJson(writer, value_.getLevelIdValue())
    writer.endObject()
  }
}
