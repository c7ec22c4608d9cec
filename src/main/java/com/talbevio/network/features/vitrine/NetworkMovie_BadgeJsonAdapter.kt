/*
 * Converts JSON to NetworkMovie.Badge and back: seven boolean flags plus a list of
 * NetworkMovie.Badge.Info entries under "info". fromJson gathers each known key into a nullable
 * local and skips unknown keys. It then builds the Badge once the object closes. toJson writes all
 * eight names in the order of the table, and each list element goes through whatever adapter Moshi
 * resolves for NetworkMovie.Badge.Info.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkMovie_BadgeJsonAdapter(moshi: Moshi): JsonAdapter<NetworkMovie.Badge>() {
  /**
   * The order of this table drives the when below. For example, "online_release" is index 3 and
   * lands in onlineRelease, while "info" is index 7 and is the only entry that is not a boolean.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backstage", "vision", "hear",
      "online_release", "free", "exclusive", "commingsoon", "info")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean adapter, so a JSON null reads as null
   * instead of needing a primitive true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, 
      emptySet(), "backstage")

  /**
   * Types.newParameterizedType builds the full List<NetworkMovie.Badge.Info> type, because a plain
   * List class would lose the element type that Moshi needs to pick the element adapter.
   */
  private val infoListAdapter: JsonAdapter<List<NetworkMovie.Badge.Info>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkMovie.Badge.Info::class.java),
      emptySet(), "info")

  public override fun fromJson(reader: JsonReader): NetworkMovie.Badge {
    var backstageValue: Boolean? = null
    var visionValue: Boolean? = null
    var hearValue: Boolean? = null
    var onlineReleaseValue: Boolean? = null
    var freeValue: Boolean? = null
    var exclusiveValue: Boolean? = null
    var commingsoonValue: Boolean? = null
    var infoValue: List<NetworkMovie.Badge.Info>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> backstageValue = booleanAdapter.fromJson(reader)
        1 -> visionValue = booleanAdapter.fromJson(reader)
        2 -> hearValue = booleanAdapter.fromJson(reader)
        3 -> onlineReleaseValue = booleanAdapter.fromJson(reader)
        4 -> freeValue = booleanAdapter.fromJson(reader)
        5 -> exclusiveValue = booleanAdapter.fromJson(reader)
        6 -> commingsoonValue = booleanAdapter.fromJson(reader)
        7 -> infoValue = infoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Badge(
        backstage = backstageValue,
        vision = visionValue,
        hear = hearValue,
        onlineRelease = onlineReleaseValue,
        free = freeValue,
        exclusive = exclusiveValue,
        commingsoon = commingsoonValue,
        info = infoValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkMovie.Badge?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backstage")
    booleanAdapter.toJson(writer, value_.backstage)
    writer.name("vision")
    booleanAdapter.toJson(writer, value_.vision)
    writer.name("hear")
    booleanAdapter.toJson(writer, value_.hear)
    writer.name("online_release")
    booleanAdapter.toJson(writer, value_.onlineRelease)
    writer.name("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.name("exclusive")
    booleanAdapter.toJson(writer, value_.exclusive)
    writer.name("commingsoon")
    booleanAdapter.toJson(writer, value_.commingsoon)
    writer.name("info")
    infoListAdapter.toJson(writer, value_.info)
    writer.endObject()
  }

  /**
   * The capacity of 40 is 21 characters for "GeneratedJsonAdapter(", 18 for "NetworkMovie.Badge"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Badge").append(')')
    }
}
