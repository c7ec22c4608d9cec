/*
 * Reads and writes Theater, the fullest movie entry, and follows the same scheme as the SerialList
 * adapter with ten more keys. The constructor resolves one adapter per value type, including
 * parameterized List adapters for countries and categories. fromJson decodes each recognised key
 * into a nullable local and skips unknown keys with their values. It then requires a non-null
 * "serial", throwing one error for an explicit null and another for an absent key. toJson writes
 * all twenty-one names in the table's order, so JSON keys and Kotlin property names must stay
 * paired across the options list, the when branches and the writer calls.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.core.utils.RawJson
import com.talbevio.network.features.vitrine.NetworkMovie.Badge
import com.talbevio.network.features.vitrine.NetworkMovie.Country
import com.talbevio.network.features.vitrine.NetworkMovie.Duration
import com.talbevio.network.features.vitrine.NetworkMovie.LanguageInfo
import com.talbevio.network.features.vitrine.NetworkMovie.Serial
import com.talbevio.network.features.vitrine.NetworkMovie.Theater
import com.talbevio.network.features.vitrine.NetworkMovie.Theme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import okio.ByteString

class NetworkMovie_TheaterJsonAdapter(moshi: Moshi) : JsonAdapter<Theater>() {
    /**
     * There are 21 names, indexed 0 to 20 by selectName; inserting a name shifts every later
     * branch number in fromJson, for example "categories" at 14 and "serial" at 18.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pic", "movie_cover",
        "movie_title", "movie_title_en", "theme", "uid", "director", "descr", "avg_rate_label",
        "imdb_rate", "age_range", "pro_year", "language_info", "countries", "categories",
        "movie_logo", "duration", "badge", "serial", "commingsoon_txt", "last_watch")

    private val picAdapter: JsonAdapter<NetworkPic?> = moshi.adapter(
        NetworkPic::class.java, setOf(), "pic")

    /**
     * This String adapter is shared by twelve keys, from movie_cover through commingsoon_txt,
     * including director, imdb_rate, pro_year and movie_logo.
     */
    private val movieCoverAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf(), "movieCover")

    private val themeAdapter: JsonAdapter<Theme?> = moshi.adapter(
        Theme::class.java, setOf(), "theme")

    private val languageInfoAdapter: JsonAdapter<LanguageInfo?> = moshi.adapter(
        LanguageInfo::class.java, setOf(), "languageInfo")

    /**
     * Types.newParameterizedType builds the type List<Country>, so Moshi returns a list adapter
     * that decodes each element with the Country adapter.
     */
    private val countriesAdapter: JsonAdapter<List<NetworkMovie.Country>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Country::class.java), setOf(), "countries")

    /**
     * The property is named tags, but it is read from and written to the JSON key "categories".
     */
    private val tagsAdapter: JsonAdapter<List<NetworkTag>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkTag::class.java), setOf(), "tags")

    private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(
        Duration::class.java, setOf(), "duration")

    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(
        Badge::class.java, setOf(), "badge")

    private val serialAdapter: JsonAdapter<Serial> = moshi.adapter(
        Serial::class.java, setOf(), "serial")

    /**
     * As in SerialList, last_watch is kept as a ByteString obtained through the RawJson-qualified
     * adapter.
     */
    private val lastWatchAdapter: JsonAdapter<ByteString?> = moshi.adapter(
        ByteString::class.java, setOf(RawJson()), "lastWatch")

    override fun fromJson(reader: JsonReader): NetworkMovie.Theater {
        var pic: NetworkPic? = null
        var movieCover: String? = null
        var movieTitle: String? = null
        var movieTitleEn: String? = null
        var theme: Theme? = null
        var uid: String? = null
        var director: String? = null
        var descr: String? = null
        var avgRateLabel: String? = null
        var imdbRate: String? = null
        var ageRange: String? = null
        var proYear: String? = null
        var languageInfo: LanguageInfo? = null
        var countries: List<Country>? = null
        var tags: List<NetworkTag>? = null
        var movieLogo: String? = null
        var duration: Duration? = null
        var badge: Badge? = null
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
                6 -> director = movieCoverAdapter.fromJson(reader)
                7 -> descr = movieCoverAdapter.fromJson(reader)
                8 -> avgRateLabel = movieCoverAdapter.fromJson(reader)
                9 -> imdbRate = movieCoverAdapter.fromJson(reader)
                10 -> ageRange = movieCoverAdapter.fromJson(reader)
                11 -> proYear = movieCoverAdapter.fromJson(reader)
                12 -> languageInfo = languageInfoAdapter.fromJson(reader)
                13 -> countries = countriesAdapter.fromJson(reader)
                // A "categories" array lands here, so a payload with two category objects yields a
                // two-element tags list.
                14 -> tags = tagsAdapter.fromJson(reader)
                15 -> movieLogo = movieCoverAdapter.fromJson(reader)
                16 -> duration = durationAdapter.fromJson(reader)
                17 -> badge = badgeAdapter.fromJson(reader)
                // An explicit JSON null for "serial" throws immediately, before the remaining keys
                // are read.
                18 -> serial = serialAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serial", "serial", reader)
                19 -> commingsoonTxt = movieCoverAdapter.fromJson(reader)
                20 -> lastWatch = lastWatchAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // serial is the only property checked for presence; if its key never appeared,
        // Util.missingProperty raises the error.
        return serial?.let {
            Theater(
                pic = pic,
                movieCover = movieCover,
                movieTitle = movieTitle,
                movieTitleEn = movieTitleEn,
                theme = theme,
                uid = uid,
                director = director,
                descr = descr,
                avgRateLabel = avgRateLabel,
                imdbRate = imdbRate,
                ageRange = ageRange,
                proYear = proYear,
                languageInfo = languageInfo,
                countries = countries,
                tags = tags,
                movieLogo = movieLogo,
                duration = duration,
                badge = badge,
                serial = it,
                commingsoonTxt = commingsoonTxt,
                lastWatch = lastWatch)
        } ?: throw Util.missingProperty("serial", "serial", reader)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkMovie.Theater?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("director")
        movieCoverAdapter.toJson(writer, value_.director)
        writer.name("descr")
        movieCoverAdapter.toJson(writer, value_.descr)
        writer.name("avg_rate_label")
        movieCoverAdapter.toJson(writer, value_.avgRateLabel)
        writer.name("imdb_rate")
        movieCoverAdapter.toJson(writer, value_.imdbRate)
        writer.name("age_range")
        movieCoverAdapter.toJson(writer, value_.ageRange)
        writer.name("pro_year")
        movieCoverAdapter.toJson(writer, value_.proYear)
        writer.name("language_info")
        languageInfoAdapter.toJson(writer, value_.languageInfo)
        writer.name("countries")
        countriesAdapter.toJson(writer, value_.countries)
        // The Kotlin property tags is written under "categories", which keeps the output readable
        // by fromJson.
        writer.name("categories")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("movie_logo")
        movieCoverAdapter.toJson(writer, value_.movieLogo)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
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
     * The capacity 42 is 21 characters of prefix, 20 for "NetworkMovie.Theater" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NetworkMovie.Theater").append(')')
        }
}
