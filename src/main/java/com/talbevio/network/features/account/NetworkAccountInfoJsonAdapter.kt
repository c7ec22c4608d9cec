/*
 * Converts NetworkAccountInfo to and from JSON in Moshi's streaming style. Reading walks one
 * object and hands the value under each known key to the IconInfo or StateInfo adapter taken from
 * the Moshi instance, while other keys are dropped. Writing emits both keys in a fixed order
 * through the same nested adapters.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAccountInfo>() {

    /**
     * selectName returns a position in this list, so the when branches below rely on
     * profile_icon_info being 0 and profile_state_info being 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("profile_icon_info",
            "profile_state_info")

    private val iconInfoAdapter: JsonAdapter<NetworkAccountInfo.IconInfo?> =
        moshi.adapter(NetworkAccountInfo.IconInfo::class.java, emptySet<Annotation>(),
            "iconInfo")

    private val stateInfoAdapter: JsonAdapter<NetworkAccountInfo.StateInfo?> =
        moshi.adapter(NetworkAccountInfo.StateInfo::class.java, emptySet<Annotation>(),
            "stateInfo")

    override fun fromJson(reader: JsonReader): NetworkAccountInfo {
        var iconInfo: NetworkAccountInfo.IconInfo? = null
        var stateInfo: NetworkAccountInfo.StateInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> iconInfo = iconInfoAdapter.fromJson(reader)
                1 -> stateInfo = stateInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the value as well keeps the reader on the next name, even when that
                    // value is a whole nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo(
            iconInfo = iconInfo,
            stateInfo = stateInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkAccountInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_icon_info")
        iconInfoAdapter.toJson(writer, value.iconInfo)
        writer.name("profile_state_info")
        stateInfoAdapter.toJson(writer, value.stateInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter").append('(').append("NetworkAccountInfo").append(')')
        }
    }
}
