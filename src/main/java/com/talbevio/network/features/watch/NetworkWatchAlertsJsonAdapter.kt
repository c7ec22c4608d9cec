/*
 * Reads and writes NetworkWatchAlerts as a JSON object whose isp and alert keys hold nested
 * objects. Each nested value goes through its own adapter, obtained from the Moshi instance, so
 * parsing of the inner messages is handed to whatever adapters Moshi resolves for those classes.
 * fromJson leaves a missing key null and lets a repeated key overwrite the earlier value. toJson
 * writes both keys in isp, alert order.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for `NetworkWatchAlerts`.
 *
 * Field names on the wire: "isp" → [NetworkWatchAlerts.ispMessage],
 * "alert" → [NetworkWatchAlerts.serverMessage].
 */
class NetworkWatchAlertsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWatchAlerts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isp", "alert")
    /**
     * The nested adapters are fetched once, when this adapter is constructed, and reused on every
     * call.
     */
    private val ispMessageAdapter: JsonAdapter<NetworkWatchIspMessage?> = moshi.adapter(
        NetworkWatchIspMessage::class.java,
        emptySet(),
        "ispMessage",
    )
    private val serverMessageAdapter: JsonAdapter<NetworkWatchServerMessage?> = moshi.adapter(
        NetworkWatchServerMessage::class.java,
        emptySet(),
        "serverMessage",
    )

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): NetworkWatchAlerts {
        reader.beginObject()
        var ispMessageField: NetworkWatchIspMessage? = null
        var serverMessageField: NetworkWatchServerMessage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ispMessageField = ispMessageAdapter.fromJson(reader)
                1 -> serverMessageField = serverMessageAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps unknown keys from misaligning the
                    // loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWatchAlerts(
            ispMessage = ispMessageField,
            serverMessage = serverMessageField,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkWatchAlerts?) {
        if (value == null) {
            // A null top-level value is refused here; nested messages may still be null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isp")
        ispMessageAdapter.toJson(writer, value.ispMessage)
        writer.name("alert")
        serverMessageAdapter.toJson(writer, value.serverMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkWatchAlerts)"
}
