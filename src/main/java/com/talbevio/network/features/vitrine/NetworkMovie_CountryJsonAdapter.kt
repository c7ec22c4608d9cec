/*
 * Maps a JSON object with the string keys "country" and "country_en" to NetworkMovie.Country and
 * back, keeping country_en as the property name too. Missing keys leave their properties null and
 * unknown keys are skipped. toJson writes both names in the same order.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovie_CountryJsonAdapter(moshi: Moshi): JsonAdapter<NetworkMovie.Country>() {
  /**
   * Index 0 feeds country and index 1 feeds country_en in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "country_en")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), 
      "country")

  public override fun fromJson(reader: JsonReader): NetworkMovie.Country {
    var countryValue: String? = null
    var countryEnValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryValue = stringAdapter.fromJson(reader)
        1 -> countryEnValue = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Country(
        country = countryValue,
        country_en = countryEnValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkMovie.Country?): Unit {
    // Writing needs a non-null Country; wrapping the adapter with nullSafe() handles nullable
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("country_en")
    stringAdapter.toJson(writer, value_.country_en)
    writer.endObject()
  }

  /**
   * The capacity of 42 is 21 characters for "GeneratedJsonAdapter(", 20 for "NetworkMovie.Country"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Country").append(')')
    }
}
