/*
 * Converts NetworkAccountInfo.IconInfo to and from JSON: the pic key carries the avatar Image and
 * the type key carries the subscription state, each parsed by an adapter the Moshi instance
 * supplies. Both nested adapters are looked up once at construction, so a missing registration
 * fails when this adapter is built, not while parsing.
 */
package com.talbevio.network.features.account

import com.talbevio.network.features.subscription.NetworkSubscriptionState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfo_IconInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAccountInfo.IconInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pic", "type")

    private val imageAdapter: JsonAdapter<NetworkAccountInfo.IconInfo.Image?> =
        moshi.adapter(NetworkAccountInfo.IconInfo.Image::class.java, emptySet<Annotation>(),
            "avatar")

    /**
     * The last argument only names the field in Moshi's error messages; it does not affect
     * parsing.
     */
    private val subscriptionStateAdapter: JsonAdapter<NetworkSubscriptionState?> =
        moshi.adapter(NetworkSubscriptionState::class.java, emptySet<Annotation>(),
            "subscriptionState")

    override fun fromJson(reader: JsonReader): NetworkAccountInfo.IconInfo {
        var avatar: NetworkAccountInfo.IconInfo.Image? = null
        var subscriptionState: NetworkSubscriptionState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"pic":{...},"extra":1} the names map to 0 and then -1, so avatar is filled,
            // extra is skipped and subscriptionState stays null.
            when (reader.selectName(options)) {
                0 -> avatar = imageAdapter.fromJson(reader)
                1 -> subscriptionState = subscriptionStateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo.IconInfo(
            avatar = avatar,
            subscriptionState = subscriptionState
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkAccountInfo.IconInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written as pic then type, whatever order they arrived in when read.
        writer.beginObject()
        writer.name("pic")
        imageAdapter.toJson(writer, value.avatar)
        writer.name("type")
        subscriptionStateAdapter.toJson(writer, value.subscriptionState)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter").append('(').append("NetworkAccountInfo.IconInfo").append(')')
        }
    }
}
