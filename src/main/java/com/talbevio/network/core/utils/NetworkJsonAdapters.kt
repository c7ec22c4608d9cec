package com.talbevio.network.core.utils

import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import okio.ByteString

/**
 * Registers what the DTOs of the network layer need on top of their generated adapters:
 * [Wrapped] envelopes, [RawJson] values, lenient enums, the row, movie and poster subtypes, and
 * reflection for the DTOs that have no generated adapter.
 */
fun Moshi.Builder.addNetworkAdapters(): Moshi.Builder =
    add(Wrapped.ADAPTER_FACTORY)
        .add(ByteString::class.java, RawJson::class.java, RawJsonAdapter().nullSafe())
        .add(
            EnumLabelSubtypeJsonAdapterFactory(
                baseType = NetworkRow::class.java,
                labelKey = "output_type",
                labelType = NetworkRow.OutputType::class.java,
                defaultValue = NetworkRow.Unknown,
            ) { outputType -> outputType?.subtype },
        )
        .add(
            EnumLabelSubtypeJsonAdapterFactory(
                baseType = NetworkMovie::class.java,
                labelKey = "theme",
                labelType = NetworkMovie.Theme::class.java,
                defaultValue = NetworkMovie.Unknown,
            ) { theme ->
                when (theme) {
                    NetworkMovie.Theme.THEATER -> NetworkMovie.Theater::class.java
                    NetworkMovie.Theme.THUMBNAIL -> NetworkMovie.Thumbnail::class.java
                    NetworkMovie.Theme.THUMBPLAY -> NetworkMovie.Thumbplay::class.java
                    NetworkMovie.Theme.SERIAL_LIST -> NetworkMovie.SerialList::class.java
                    NetworkMovie.Theme.UNKNOWN, null -> null
                }
            },
        )
        .add(
            EnumLabelSubtypeJsonAdapterFactory(
                baseType = NetworkPoster::class.java,
                labelKey = "theme",
                labelType = NetworkPoster.Theme::class.java,
                defaultValue = NetworkPoster.Unknown,
            ) { theme ->
                when (theme) {
                    NetworkPoster.Theme.BRICK -> NetworkPoster.Brick::class.java
                    NetworkPoster.Theme.THEATER -> NetworkPoster.HeaderSlider::class.java
                    NetworkPoster.Theme.UNKNOWN, null -> null
                }
            },
        )
        .add(LenientEnumJsonAdapterFactory(NETWORK_PACKAGE))
        .add(KotlinJsonAdapterFactory())

private const val NETWORK_PACKAGE = "com.talbevio.network."

/**
 * Reads the enums of the given package leniently: a value the app does not know becomes the
 * enum's UNKNOWN constant when it has one and null otherwise, instead of failing the whole
 * answer. JSON null reads as null.
 */
class LenientEnumJsonAdapterFactory(
    private val packagePrefix: String,
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum || !rawType.name.startsWith(packagePrefix)) return null
        @Suppress("UNCHECKED_CAST")
        return LenientEnumJsonAdapter(rawType as Class<out Enum<*>>)
    }

    private class LenientEnumJsonAdapter(
        private val enumType: Class<out Enum<*>>,
    ) : JsonAdapter<Enum<*>>() {
        private val constants: Array<out Enum<*>> = enumType.enumConstants

        /**
         * The wire name of each constant: its @Json name, or the constant name without one.
         */
        private val names: List<String> = constants.map { constant ->
            enumType.getField(constant.name).getAnnotation(Json::class.java)?.name ?: constant.name
        }

        private val options: JsonReader.Options = JsonReader.Options.of(*names.toTypedArray())

        private val fallback: Enum<*>? = constants.firstOrNull { it.name == "UNKNOWN" }

        override fun fromJson(reader: JsonReader): Enum<*>? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val index = reader.selectString(options)
            if (index != -1) {
                return constants[index]
            }
            reader.skipValue()
            return fallback
        }

        override fun toJson(writer: JsonWriter, value: Enum<*>?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.value(names[value.ordinal])
            }
        }

        override fun toString(): String = "LenientEnumJsonAdapter(${enumType.name})"
    }
}

/**
 * Reads a sealed type whose subtype an enum label in the same object names (e.g. "output_type" of
 * a row). The label is read with the enum's own adapter, so it follows the constants' JSON names;
 * an object whose label picks no subtype is skipped and reads as [defaultValue].
 */
class EnumLabelSubtypeJsonAdapterFactory<B : Any, E : Enum<E>>(
    private val baseType: Class<B>,
    private val labelKey: String,
    private val labelType: Class<E>,
    private val defaultValue: B?,
    private val subtypeFor: (E?) -> Class<out B>?,
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != baseType) return null
        return SubtypeAdapter(moshi, moshi.adapter(labelType)).nullSafe()
    }

    private inner class SubtypeAdapter(
        private val moshi: Moshi,
        private val labelAdapter: JsonAdapter<E>,
    ) : JsonAdapter<B>() {

        override fun fromJson(reader: JsonReader): B? {
            val label = reader.peekJson().use { peeked -> readLabel(peeked) }
            val subtype = subtypeFor(label)
            if (subtype == null) {
                reader.skipValue()
                return defaultValue
            }
            return moshi.adapter(subtype).fromJson(reader)
        }

        private fun readLabel(reader: JsonReader): E? {
            if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) return null
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == labelKey) {
                    return labelAdapter.fromJson(reader)
                }
                reader.skipValue()
            }
            return null
        }

        override fun toJson(writer: JsonWriter, value: B?) {
            if (value == null || value == defaultValue) {
                writer.nullValue()
                return
            }
            @Suppress("UNCHECKED_CAST")
            val adapter = moshi.adapter(value.javaClass as Class<B>)
            adapter.toJson(writer, value)
        }

        override fun toString(): String = "EnumLabelSubtypeJsonAdapter(${baseType.simpleName})"
    }
}
