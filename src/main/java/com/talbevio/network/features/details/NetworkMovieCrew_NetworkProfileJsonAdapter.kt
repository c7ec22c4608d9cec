/*
 * Converts one person profile to and from a JSON object with the keys profile_image, name_fa,
 * name_en and link_key, all read and written as nullable strings through one shared adapter.
 * fromJson accepts the keys in any order, skips unknown ones and leaves missing ones null; toJson
 * emits all four names in the order listed.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovieCrew_NetworkProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew.NetworkProfile>() {
  /**
   * Position in this list is the index selectName returns, so link_key is 3 and its value is
   * stored in moviesListLink.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("profile_image", "name_fa", "name_en", "link_key")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "profileImage")

  override fun fromJson(reader: JsonReader): NetworkMovieCrew.NetworkProfile {
    var profileImage: String? = null
    var nameFa: String? = null
    var nameEn: String? = null
    var moviesListLink: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> profileImage = stringAdapter.fromJson(reader)
        1 -> nameFa = stringAdapter.fromJson(reader)
        2 -> nameEn = stringAdapter.fromJson(reader)
        3 -> moviesListLink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key such as "age" is consumed together with its whole value, even a nested
          // object or array, before the next key is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew.NetworkProfile(
        profileImage = profileImage,
        nameFa = nameFa,
        nameEn = nameEn,
        moviesListLink = moviesListLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew.NetworkProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_image")
    stringAdapter.toJson(writer, value_.profileImage)
    writer.name("name_fa")
    stringAdapter.toJson(writer, value_.nameFa)
    writer.name("name_en")
    stringAdapter.toJson(writer, value_.nameEn)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.moviesListLink)
    writer.endObject()
  }

  /**
   * 53 is the exact output length: 21 for the prefix, 31 for the qualified name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew.NetworkProfile").append(')') }
}
