/*
 * Converts NetworkDirectPayInfo to and from JSON, mapping four top-level wire keys to its
 * properties. fromJson walks the object once, passes each known key's value to a nested adapter
 * taken from the Moshi instance, skips the rest, and only then builds the data class. toJson
 * writes the same keys in a fixed order.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDirectPayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkDirectPayInfo>() {
    /**
     * The order here is the contract with fromJson: selectName returns 0 for "title", 1 for
     * "section_text", 2 for "section_img" and 3 for "extra". Reordering these would misroute the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "section_text",
            "section_img",
            "extra")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "title")

    private val guideAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkGuide> =
            moshi.adapter(NetworkDirectPayInfo.NetworkGuide::class.java, emptySet(), "guide")

    private val payInfoAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo> =
            moshi.adapter(NetworkDirectPayInfo.NetworkPayInfo::class.java, emptySet(), "payInfo")

    private val confirmInfoAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkConfirmInfo> =
            moshi.adapter(NetworkDirectPayInfo.NetworkConfirmInfo::class.java, emptySet(),
            "confirmInfo")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo {
        // Each local starts null, so a key that never appears stays null in the result. If a key
        // repeats, the later value overwrites the earlier one.
        var title: String? = null
        var guide: NetworkDirectPayInfo.NetworkGuide? = null
        var payInfo: NetworkDirectPayInfo.NetworkPayInfo? = null
        var confirmInfo: NetworkDirectPayInfo.NetworkConfirmInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> guide = guideAdapter.fromJson(reader)
                2 -> payInfo = payInfoAdapter.fromJson(reader)
                3 -> confirmInfo = confirmInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue the
                    // whole value after it, nested objects included, so the reader stays aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkDirectPayInfo(
                title = title,
                guide = guide,
                payInfo = payInfo,
                confirmInfo = confirmInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkDirectPayInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written every time, even when the property is null.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("section_text")
        guideAdapter.toJson(writer, value.guide)
        writer.name("section_img")
        payInfoAdapter.toJson(writer, value.payInfo)
        writer.name("extra")
        confirmInfoAdapter.toJson(writer, value.confirmInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 42 fits exactly "GeneratedJsonAdapter(" (21) plus "NetworkDirectPayInfo"
        // (20) plus ")" (1).
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo").append(')')
        return sb.toString()
    }
}
