/*
 * Reads and writes the JSON form of NetworkSubscription.Price, mapping the keys main, old and
 * currency_symbol to the properties main, old and currencySymbol. fromJson walks the object once,
 * matches each key against the options table and fills local variables, then builds a Price from
 * them. toJson writes the three keys back in that same fixed order. Both integer fields share one
 * adapter.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSubscription_PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSubscription.Price>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("main", "old", "currency_symbol")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "main"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "currencySymbol"
    )


    override fun fromJson(reader: JsonReader): NetworkSubscription.Price {
        reader.beginObject()
        var main: Int? = null
        var old: Int? = null
        var currencySymbol: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0, 1 and 2 follow the order given
            // to Options.of; a key that appears twice keeps its last value. For
            // {"main":100,"extra":1}, main is 100, extra is skipped and old stays null.
            when (reader.selectName(options)) {

                0 -> main = intAdapter.fromJson(reader)
                1 -> old = intAdapter.fromJson(reader)
                2 -> currencySymbol = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSubscription.Price(main, old, currencySymbol)
    }


    override fun toJson(writer: JsonWriter, value_: NetworkSubscription.Price?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("main")
        intAdapter.toJson(writer, value_.main)
        writer.name("old")
        intAdapter.toJson(writer, value_.old)
        writer.name("currency_symbol")
        stringAdapter.toJson(writer, value_.currencySymbol)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("NetworkSubscription.Price").append(')')
        }
    }
}
