/*
 * Converts one crew group to and from a JSON object with the keys post_info and profile, handing
 * the title object and the profile array to child adapters looked up from Moshi at construction.
 * Keys may arrive in any order, unrecognized keys are skipped, and a missing key leaves its
 * property null.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkMovieCrew_NetworkCrewInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew.NetworkCrewInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("post_info", "profile")

  private val crewTitleAdapter: JsonAdapter<NetworkMovieCrew.NetworkCrewTitle?> =
      moshi.adapter(NetworkMovieCrew.NetworkCrewTitle::class.java, emptySet(), "crewTitle")

  /**
   * Types.newParameterizedType builds List<NetworkProfile> as a type, so Moshi resolves an adapter
   * for the element class and not for a raw List.
   */
  private val profilesAdapter: JsonAdapter<List<NetworkMovieCrew.NetworkProfile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkMovieCrew.NetworkProfile::class.java), emptySet(), "profiles")

  override fun fromJson(reader: JsonReader): NetworkMovieCrew.NetworkCrewInfo {
    var crewTitle: NetworkMovieCrew.NetworkCrewTitle? = null
    var profiles: List<NetworkMovieCrew.NetworkProfile>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> crewTitle = crewTitleAdapter.fromJson(reader)
        // If "profile" appears twice in one object, the second array replaces the first.
        1 -> profiles = profilesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew.NetworkCrewInfo(
        crewTitle = crewTitle,
        profiles = profiles
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew.NetworkCrewInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("post_info")
    crewTitleAdapter.toJson(writer, value_.crewTitle)
    writer.name("profile")
    profilesAdapter.toJson(writer, value_.profiles)
    writer.endObject()
  }

  /**
   * 54 is the exact length of the result: 21 for the prefix, 32 for the qualified name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew.NetworkCrewInfo").append(')') }
}
