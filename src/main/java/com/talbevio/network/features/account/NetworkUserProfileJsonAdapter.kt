/*
 * Converts NetworkUserProfile to and from a JSON object with keys "token", "username" and
 * "userid", reading and writing all three through one String adapter from Moshi. Reading fills
 * three locals as names match and builds the profile once the object closes, skipping any other
 * names. Writing always emits all three keys in a fixed order.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkUserProfileJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUserProfile>() {
  /**
   * The positions here drive fromJson: 0, 1 and 2 map to token, username and userid, so reordering
   * this list changes that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "username", "userid")

  /**
   * One adapter is shared by all three fields because they all have the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): NetworkUserProfile {
    var token: String? = null
    var username: String? = null
    var userid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
        1 -> username = stringAdapter.fromJson(reader)
        2 -> userid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their fields null, so {"username":"a"} yields token null, username "a"
    // and userId null.
    return NetworkUserProfile(
        token = token,
        username = username,
        userId = userid
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkUserProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("userid")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkUserProfile").append(')')
    }
}
