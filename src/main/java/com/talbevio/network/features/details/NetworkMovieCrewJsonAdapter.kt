/*
 * Reads and writes NetworkMovieCrew as a JSON object with the keys ActorCrewData and
 * OtherCrewData, passing each value to a child adapter fetched from Moshi when this adapter is
 * built. Parsing walks the object key by key, so key order does not matter, and a repeated key
 * keeps its later value; writing always emits both keys in that fixed order.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkMovieCrewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew>() {
  /**
   * Position in this list is the index selectName returns, so ActorCrewData gives 0 and
   * OtherCrewData gives 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ActorCrewData", "OtherCrewData")

  private val actorCrewInfoAdapter: JsonAdapter<NetworkMovieCrew.NetworkCrewInfo?> =
      moshi.adapter(NetworkMovieCrew.NetworkCrewInfo::class.java, emptySet(), "actorCrewInfo")

  private val otherCrewInfoAdapter: JsonAdapter<List<NetworkMovieCrew.NetworkCrewInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkMovieCrew.NetworkCrewInfo::class.java), emptySet(), "otherCrewInfo")

  override fun fromJson(reader: JsonReader): NetworkMovieCrew {
    var actorCrewInfo: NetworkMovieCrew.NetworkCrewInfo? = null
    var otherCrewInfo: List<NetworkMovieCrew.NetworkCrewInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actorCrewInfo = actorCrewInfoAdapter.fromJson(reader)
        1 -> otherCrewInfo = otherCrewInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For {"Extra":1,"OtherCrewData":[]} the first key yields -1, so the name and the value
          // 1 are both discarded and the list is read next.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew(
        actorCrewInfo = actorCrewInfo,
        otherCrewInfo = otherCrewInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ActorCrewData")
    actorCrewInfoAdapter.toJson(writer, value_.actorCrewInfo)
    writer.name("OtherCrewData")
    otherCrewInfoAdapter.toJson(writer, value_.otherCrewInfo)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew").append(')') }
}
