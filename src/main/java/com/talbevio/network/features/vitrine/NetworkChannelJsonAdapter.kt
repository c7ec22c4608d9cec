/*
 * Reads and writes NetworkChannel as a JSON object for Moshi. Three delegate adapters, built once
 * in the constructor, handle strings, longs and booleans. fromJson matches each key against a
 * prebuilt options table, fills local variables and builds the data class at the end. toJson
 * writes all twelve keys in a fixed order.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkChannelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkChannel>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; inserting a key shifts every later index, for example is_live from
   * 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "title_en", "bio",
      "img", "desc", "movie_logo", "live_from_timestamp", "url", "link_key", "is_live", "logo")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can be read as null instead of needing
   * a primitive.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "liveTimestamp")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLive")

  /**
   * Capacity 36 equals the length of GeneratedJsonAdapter(NetworkChannel): 21 plus 14 plus 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkChannel").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkChannel {
    var id: String? = null
    var title: String? = null
    var enTitle: String? = null
    var bio: String? = null
    var coverImage: String? = null
    var description: String? = null
    var movieLogo: String? = null
    var liveTimestamp: Long? = null
    var url: String? = null
    var linkKey: String? = null
    var isLive: Boolean? = null
    var channelLogo: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins; a missing key
    // leaves its variable null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> enTitle = stringAdapter.fromJson(reader)
        3 -> bio = stringAdapter.fromJson(reader)
        4 -> coverImage = stringAdapter.fromJson(reader)
        5 -> description = stringAdapter.fromJson(reader)
        6 -> movieLogo = stringAdapter.fromJson(reader)
        7 -> liveTimestamp = longAdapter.fromJson(reader)
        8 -> url = stringAdapter.fromJson(reader)
        9 -> linkKey = stringAdapter.fromJson(reader)
        10 -> isLive = booleanAdapter.fromJson(reader)
        11 -> channelLogo = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is left positioned after this object for
    // the caller.
    reader.endObject()
    return NetworkChannel(
        id = id,
        title = title,
        enTitle = enTitle,
        bio = bio,
        coverImage = coverImage,
        description = description,
        movieLogo = movieLogo,
        liveTimestamp = liveTimestamp,
        url = url,
        linkKey = linkKey,
        isLive = isLive,
        channelLogo = channelLogo,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkChannel?) {
    // A null object cannot be written here; callers that need null output must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("title_en")
    stringAdapter.toJson(writer, value_.enTitle)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bio)
    writer.name("img")
    stringAdapter.toJson(writer, value_.coverImage)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.description)
    writer.name("movie_logo")
    stringAdapter.toJson(writer, value_.movieLogo)
    writer.name("live_from_timestamp")
    longAdapter.toJson(writer, value_.liveTimestamp)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("is_live")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.channelLogo)
    writer.endObject()
  }
}
