/*
 * Converts a crew title object with the keys title_fa, title_en and title_ar to and from JSON. One
 * string adapter serves all three fields. fromJson fills whichever keys are present and ignores
 * others, while toJson always writes all three names in that order.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovieCrew_NetworkCrewTitleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew.NetworkCrewTitle>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("title_fa", "title_en", "title_ar")

  /**
   * One adapter is enough because all three properties are nullable strings; the field name passed
   * is titleFa even though the same adapter also handles titleEn and titleAr.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "titleFa")

  override fun fromJson(reader: JsonReader): NetworkMovieCrew.NetworkCrewTitle {
    var titleFa: String? = null
    var titleEn: String? = null
    var titleAr: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> titleFa = stringAdapter.fromJson(reader)
        1 -> titleEn = stringAdapter.fromJson(reader)
        2 -> titleAr = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key; for
          // {"title_de":"x","title_en":"y"} only titleEn becomes "y".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew.NetworkCrewTitle(
        titleFa = titleFa,
        titleEn = titleEn,
        titleAr = titleAr
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew.NetworkCrewTitle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title_fa")
    stringAdapter.toJson(writer, value_.titleFa)
    writer.name("title_en")
    stringAdapter.toJson(writer, value_.titleEn)
    writer.name("title_ar")
    stringAdapter.toJson(writer, value_.titleAr)
    writer.endObject()
  }

  /**
   * 55 equals 21 + 33 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew.NetworkCrewTitle").append(')') }
}
