/*
 * Converts NetworkProfile to and from a flat JSON object of four string keys, all handled by one
 * shared String adapter. fromJson fills whichever keys are present, in any order, and skips the
 * rest. toJson reads each value back through the model's getter functions.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkProfileJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProfile>() {
  /**
   * The order of these names fixes the indexes selectName returns; note that index 2, avatar,
   * fills avatarUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "level_id", "avatar",
      "age_range_title")

  /**
   * The "name" label does not restrict this adapter to that field: it decodes all four values.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkProfile").append(')') }

  /**
   * No key is required: {"name":"Ana"} yields a profile whose levelId, avatarUrl and ageRangeTitle
   * are all null.
   */
  public override fun fromJson(reader: JsonReader): NetworkProfile {
    var name: String? = null
    var levelId: String? = null
    var avatarUrl: String? = null
    var ageRangeTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> levelId = stringAdapter.fromJson(reader)
        2 -> avatarUrl = stringAdapter.fromJson(reader)
        3 -> ageRangeTitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkProfile(
        name = name,
        levelId = levelId,
        avatarUrl = avatarUrl,
        ageRangeTitle = ageRangeTitle
    )
  }

  /**
   * All four keys are written every time, using the original JSON names, so output from here can
   * be read back by fromJson.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.getNameValue())
    writer.name("level_id")
    stringAdapter.toJson(writer, value_.getLevelIdValue())
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.getAvatarUrlValue())
    writer.name("age_range_title")
    stringAdapter.toJson(writer, value_.getAgeRangeTitleValue())
    writer.endObject()
  }
}
