/*
 * Reads and writes SerialList, a movie entry that must carry a Serial, with one delegate adapter
 * per value type. fromJson collects eleven keys into nullable locals, and the nested "serial"
 * object goes to the Serial adapter. It then builds SerialList only if a serial was found; a
 * missing serial and an explicit null serial each throw with their own error. The "last_watch"
 * value is handled by whatever adapter Moshi supplies for ByteString under the RawJson qualifier,
 * not by a LastWatch adapter. toJson writes every key in the order of the options table.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.core.utils.RawJson
import com.talbevio.network.features.vitrine.NetworkMovie.Badge
import com.talbevio.network.features.vitrine.NetworkMovie.Serial
import com.talbevio.network.features.vitrine.NetworkMovie.SerialList
import com.talbevio.network.features.vitrine.NetworkMovie.Theme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okio.ByteString

class NetworkMovie_SerialListJsonAdapter(moshi: Moshi) : JsonAdapter<SerialList>() {
    /**
     * The indices 0 to 10 used in fromJson follow this order; "commingsoon_txt" is 9 and
     * "last_watch" is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pic", "movie_cover",
        "movie_title", "movie_title_en", "theme", "uid", "descr", "badge", "serial",
        "commingsoon_txt", "last_watch")

    private val picAdapter: JsonAdapter<NetworkPic?> = moshi.adapter(
        NetworkPic::class.java, setOf(), "pic")

    /**
     * This one String adapter serves six keys: movie_cover, movie_title, movie_title_en, uid,
     * descr and commingsoon_txt.
     */
    private val movieCoverAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf(), "movieCover")

    private val themeAdapter: JsonAdapter<Theme?> = moshi.adapter(
        Theme::class.java, setOf(), "theme")

    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(
        Badge::class.java, setOf(), "badge")

    private val serialAdapter: JsonAdapter<Serial> = moshi.adapter(
        Serial::class.java, setOf(), "serial")

    /**
     * The RawJson qualifier makes Moshi look up an adapter registered for that annotation on
     * ByteString, so lastWatch is held as a ByteString rather than a parsed object.
     */
    private val lastWatchAdapter: JsonAdapter<ByteString?> = moshi.adapter(
        ByteString::class.java, setOf(RawJson()), "lastWatch")

    override fun fromJson(reader: JsonReader): NetworkMovie.SerialList {
        var pic: NetworkPic? = null
        var movieCover: String? = null
        var movieTitle: String? = null
        var movieTitleEn: String? = null
        var theme: Theme? = null
        var uid: String? = null
        var descr: String? = null
        var badge: Badge? = null
        // This is the only required property; it stays null until a "serial" key with a non-null
        // value has been read.
        var serial: Serial? = null
        var commingsoonTxt: String? = null
        var lastWatch: ByteString? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pic = picAdapter.fromJson(reader)
                1 -> movieCover = movieCoverAdapter.fromJson(reader)
                2 -> movieTitle = movieCoverAdapter.fromJson(reader)
                3 -> movieTitleEn = movieCoverAdapter.fromJson(reader)
                4 -> theme = themeAdapter.fromJson(reader)
                5 -> uid = movieCoverAdapter.fromJson(reader)
                6 -> descr = movieCoverAdapter.fromJson(reader)
                7 -> badge = badgeAdapter.fromJson(reader)
                // An explicit "serial": null stops parsing right away with the JsonDataException
                // built by Util.unexpectedNull.
                8 -> serial = serialAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serial", "serial", reader)
                9 -> commingsoonTxt = movieCoverAdapter.fromJson(reader)
                10 -> lastWatch = lastWatchAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the "serial" key never appeared, the let block is skipped and Util.missingProperty
        // reports the absence; every other property may remain null.
        return serial?.let {
            SerialList(
                pic = pic,
                movieCover = movieCover,
                movieTitle = movieTitle,
                movieTitleEn = movieTitleEn,
                theme = theme,
                uid = uid,
                descr = descr,
                badge = badge,
                serial = it,
                commingsoonTxt = commingsoonTxt,
                lastWatch = lastWatch)
        } ?: throw Util.missingProperty("serial", "serial", reader)
    }

    override fun toJson(writer: JsonWriter, value_: SerialList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written unconditionally; a null property is passed to its delegate
        // unchanged, and whether the name survives depends on the writer's null handling.
        writer.beginObject()
        writer.name("pic")
        picAdapter.toJson(writer, value_.pic)
        writer.name("movie_cover")
        movieCoverAdapter.toJson(writer, value_.movieCover)
        writer.name("movie_title")
        movieCoverAdapter.toJson(writer, value_.movieTitle)
        writer.name("movie_title_en")
        movieCoverAdapter.toJson(writer, value_.movieTitleEn)
        writer.name("theme")
        themeAdapter.toJson(writer, value_.theme)
        writer.name("uid")
        movieCoverAdapter.toJson(writer, value_.uid)
        writer.name("descr")
        movieCoverAdapter.toJson(writer, value_.descr)
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.name("serial")
        serialAdapter.toJson(writer, value_.serial)
        writer.name("commingsoon_txt")
        movieCoverAdapter.toJson(writer, value_.commingsoonTxt)
        writer.name("last_watch")
        lastWatchAdapter.toJson(writer, value_.lastWatch)
        writer.endObject()
    }

    /**
     * The capacity 45 is 21 characters of prefix, 23 for "NetworkMovie.SerialList" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("NetworkMovie.SerialList").append(')')
        }
}
