/*
 * Models the items of a movie row as parsed from JSON. A sealed base declares the fields every
 * card shares, and four card subtypes (SerialList, Theater, Thumbnail, Thumbplay) fill them from
 * the same keys while adding their own extras. The Unknown object has no JSON behind it and
 * answers with fixed values. Nested value types hold the badge, country, duration, language,
 * last-watch and series sub-objects. Three card subtypes read card sizes from "pic", while
 * Thumbplay keeps its images in its own "thumbplay" object.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.core.utils.RawJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import okio.ByteString

/**
 * One title of a movie row. The "theme" key of each item picks the card kind and with it the
 * subtype; an unknown or missing theme gives [Unknown] (see NetworkJsonAdapters in core.utils).
 *
 * The shared fields are also reachable under the names the mappers and caches use (id, title,
 * cover, ...); those are plain getters, so no JSON key stands behind them.
 */
sealed class NetworkMovie {
    /**
     * Each card subtype fills these from the same keys (movie_cover, movie_title, uid and so on),
     * and Unknown returns null for all of them except theme. The card subtypes declare serial as
     * non-null, so only Unknown yields a null serial. Moshi's generated adapters reject a card
     * whose "serial" is missing or null.
     */
    abstract val movieCover: String?
    abstract val movieTitle: String?
    abstract val movieTitleEn: String?
    abstract val theme: Theme?
    abstract val uid: String?
    abstract val descr: String?
    abstract val badge: Badge?
    abstract val serial: Serial?

    /**
     * The "last_watch" object kept as raw JSON; [LastWatch] parses it on demand.
     */
    abstract val lastWatch: ByteString?

    /**
     * The card sizes; thumbplay cards carry [Thumbplay.thumbPlayImages] instead.
     */
    open val pic: NetworkPic?
        get() = null

    /**
     * Reads uid; no separate "id" key is parsed.
     */
    val id: String?
        get() = uid

    /**
     * Reads movieTitle, the same value persianTitle returns.
     */
    val title: String?
        get() = movieTitle

    /**
     * Reads movieTitleEn, the same value englishTitle returns.
     */
    val titleEn: String?
        get() = movieTitleEn

    /**
     * Same value as title.
     */
    val persianTitle: String?
        get() = movieTitle

    /**
     * Same value as titleEn.
     */
    val englishTitle: String?
        get() = movieTitleEn

    val description: String?
        get() = descr

    /**
     * cover and coverUrl both return movieCover; neither reads pic.
     */
    val cover: String?
        get() = movieCover

    val coverUrl: String?
        get() = movieCover

    /**
     * Values of the "theme" key. The card subtypes keep the parsed value in their theme field
     * rather than fixing it per class, while Unknown always reports UNKNOWN.
     */
    enum class Theme {
        @Json(name = "theater") THEATER,
        @Json(name = "thumbnail") THUMBNAIL,
        @Json(name = "thumbplay") THUMBPLAY,
        @Json(name = "serial_list") SERIAL_LIST,
        @Json(name = "unknown") UNKNOWN,
    }

    /**
     * Carries pic and the shared fields, but none of the director, rating, year, country, category
     * or duration fields that Theater and Thumbnail have.
     */
    @JsonClass(generateAdapter = true)
    data class SerialList(
        @Json(name = "pic") override val pic: NetworkPic?,
        @Json(name = "movie_cover") override val movieCover: String?,
        @Json(name = "movie_title") override val movieTitle: String?,
        @Json(name = "movie_title_en") override val movieTitleEn: String?,
        @Json(name = "theme") override val theme: Theme?,
        @Json(name = "uid") override val uid: String?,
        @Json(name = "descr") override val descr: String?,
        @Json(name = "badge") override val badge: Badge?,
        @Json(name = "serial") override val serial: Serial,
        @Json(name = "commingsoon_txt") val commingsoonTxt: String?,
        @RawJson @Json(name = "last_watch") override val lastWatch: ByteString?,
    ) : NetworkMovie()

    /**
     * Reads the same keys as Thumbnail. Only the property name for "commingsoon_txt" differs: it
     * is commingsoonTxt here and commingSoonTxt there, so code reading it must use each subtype's
     * own name. The "categories" array lands in tags.
     */
    @JsonClass(generateAdapter = true)
    data class Theater(
        @Json(name = "pic") override val pic: NetworkPic?,
        @Json(name = "movie_cover") override val movieCover: String?,
        @Json(name = "movie_title") override val movieTitle: String?,
        @Json(name = "movie_title_en") override val movieTitleEn: String?,
        @Json(name = "theme") override val theme: Theme?,
        @Json(name = "uid") override val uid: String?,
        @Json(name = "director") val director: String?,
        @Json(name = "descr") override val descr: String?,
        @Json(name = "avg_rate_label") val avgRateLabel: String?,
        @Json(name = "imdb_rate") val imdbRate: String?,
        @Json(name = "age_range") val ageRange: String?,
        @Json(name = "pro_year") val proYear: String?,
        @Json(name = "language_info") val languageInfo: LanguageInfo?,
        @Json(name = "countries") val countries: List<Country>?,
        @Json(name = "categories") val tags: List<NetworkTag>?,
        @Json(name = "movie_logo") val movieLogo: String?,
        @Json(name = "duration") val duration: Duration?,
        @Json(name = "badge") override val badge: Badge?,
        @Json(name = "serial") override val serial: Serial,
        @Json(name = "commingsoon_txt") val commingsoonTxt: String?,
        @RawJson @Json(name = "last_watch") override val lastWatch: ByteString?,
    ) : NetworkMovie() {
        // Returns the avg_rate_label value, not imdbRate.
        val rate: String?
            get() = avgRateLabel

        // Returns proYear unchanged, still a string.
        val productionYear: String?
            get() = proYear

        /**
         * The list answer names no quality for a title.
         */
        val quality: String?
            get() = null
    }

    /**
     * Field for field the same as Theater. The two differ only in class, so a when over the
     * subtypes must handle both.
     */
    @JsonClass(generateAdapter = true)
    data class Thumbnail(
        @Json(name = "pic") override val pic: NetworkPic?,
        @Json(name = "movie_cover") override val movieCover: String?,
        @Json(name = "movie_title") override val movieTitle: String?,
        @Json(name = "movie_title_en") override val movieTitleEn: String?,
        @Json(name = "theme") override val theme: Theme?,
        @Json(name = "uid") override val uid: String?,
        @Json(name = "director") val director: String?,
        @Json(name = "descr") override val descr: String?,
        @Json(name = "avg_rate_label") val avgRateLabel: String?,
        @Json(name = "imdb_rate") val imdbRate: String?,
        @Json(name = "age_range") val ageRange: String?,
        @Json(name = "pro_year") val proYear: String?,
        @Json(name = "language_info") val languageInfo: LanguageInfo?,
        @Json(name = "countries") val countries: List<Country>?,
        @Json(name = "categories") val tags: List<NetworkTag>?,
        @Json(name = "movie_logo") val movieLogo: String?,
        @Json(name = "duration") val duration: Duration?,
        @Json(name = "badge") override val badge: Badge?,
        @Json(name = "serial") override val serial: Serial,
        @Json(name = "commingsoon_txt") val commingSoonTxt: String?,
        @RawJson @Json(name = "last_watch") override val lastWatch: ByteString?,
    ) : NetworkMovie() {
        /**
         * As in Theater, rate is avg_rate_label.
         */
        val rate: String?
            get() = avgRateLabel

        val productionYear: String?
            get() = proYear

        /**
         * The list answer names no quality for a title.
         */
        val quality: String?
            get() = null
    }

    /**
     * Has no "pic" key, so pic stays the base class's null and the images come from
     * thumbPlayImages. It also lacks the credit and rating fields.
     */
    @JsonClass(generateAdapter = true)
    data class Thumbplay(
        @Json(name = "thumbplay") val thumbPlayImages: ThumbPlayImages?,
        @Json(name = "movie_cover") override val movieCover: String?,
        @Json(name = "movie_title") override val movieTitle: String?,
        @Json(name = "movie_title_en") override val movieTitleEn: String?,
        @Json(name = "theme") override val theme: Theme?,
        @Json(name = "uid") override val uid: String?,
        @Json(name = "badge") override val badge: Badge?,
        @Json(name = "descr") override val descr: String?,
        @Json(name = "serial") override val serial: Serial,
        @Json(name = "commingsoon_txt") val commingSoonTxt: String?,
        @RawJson @Json(name = "last_watch") override val lastWatch: ByteString?,
    ) : NetworkMovie() {

        /**
         * Three sizes of the thumbplay image, read from the keys ending in _s, _m and _b.
         */
        @JsonClass(generateAdapter = true)
        data class ThumbPlayImages(
            @Json(name = "thumbplay_img_s") val smallUrl: String?,
            @Json(name = "thumbplay_img_m") val mediumUrl: String?,
            @Json(name = "thumbplay_img_b") val bigUrl: String?,
        ) {
            val small: String?
                get() = smallUrl

            val medium: String?
                get() = mediumUrl

            /**
             * Reads bigUrl, the _b key; no separate "large" key is parsed.
             */
            val large: String?
                get() = bigUrl
        }
    }

    /**
     * Stands in for an item whose theme this app does not show.
     */
    data object Unknown : NetworkMovie() {
        /**
         * Every field is a getter with a fixed value. Being a data object, Unknown is one shared
         * instance and equals only itself.
         */
        override val movieCover: String? get() = null
        override val movieTitle: String? get() = null
        override val movieTitleEn: String? get() = null
        /**
         * The only non-null field here; the return type narrows Theme? to Theme.
         */
        override val theme: Theme get() = Theme.UNKNOWN
        override val uid: String? get() = null
        override val descr: String? get() = null
        override val badge: Badge? get() = null
        /**
         * Among the NetworkMovie subtypes, serial is null only here.
         */
        override val serial: Serial? get() = null
        /**
         * No last-watch bytes, so LastWatch has nothing to parse for this item.
         */
        override val lastWatch: ByteString? get() = null
    }

    /**
     * Badge flags of a card; [info] holds the badges to draw.
     */
    @JsonClass(generateAdapter = true)
    data class Badge(
        @Json(name = "backstage") val backstage: Boolean?,
        @Json(name = "vision") val vision: Boolean?,
        @Json(name = "hear") val hear: Boolean?,
        @Json(name = "online_release") val onlineRelease: Boolean?,
        @Json(name = "free") val free: Boolean?,
        @Json(name = "exclusive") val exclusive: Boolean?,
        @Json(name = "commingsoon") val commingsoon: Boolean?,
        @Json(name = "info") val info: List<Info>?,
    ) {
        /**
         * Alias of info. It is null when the badge has no "info" array, which differs from an
         * empty list.
         */
        val infos: List<Info>?
            get() = info

        /**
         * One drawn badge. The colors, text and icon come as strings as sent and are not parsed
         * here.
         */
        @JsonClass(generateAdapter = true)
        data class Info(
            @Json(name = "background_color") val backgroundColor: String?,
            @Json(name = "text_color") val textColor: String?,
            @Json(name = "text") val text: String?,
            @Json(name = "icon") val icon: String?,
            @Json(name = "type") val type: Type?,
        ) {
            /**
             * Same order as the domain badge type: values are carried over by ordinal.
             */
            enum class Type {
                @Json(name = "free") FREE,
                @Json(name = "exclusive") EXCLUSIVE,
                @Json(name = "unknown") UNKNOWN,
            }
        }
    }

    /**
     * title reads country and titleEn reads country_en; the snake-case property name matches its
     * key.
     */
    @JsonClass(generateAdapter = true)
    data class Country(
        @Json(name = "country") val country: String?,
        @Json(name = "country_en") val country_en: String?,
    ) {
        val title: String?
            get() = country

        val titleEn: String?
            get() = country_en
    }

    /**
     * [duration] is the length in seconds, [text] the same for display.
     */
    @JsonClass(generateAdapter = true)
    data class Duration(
        @Json(name = "value") val duration: Long?,
        @Json(name = "text") val text: String?,
    )

    @JsonClass(generateAdapter = true)
    data class LanguageInfo(
        @Json(name = "flag") val flag: String?,
        @Json(name = "text") val text: String?,
    )

    /**
     * How far the user watched, as a percent string such as "42.5".
     */
    @JsonClass(generateAdapter = true)
    data class LastWatch(
        @Json(name = "percent") val percent: String?,
    ) {
        /**
         * Alias of percent and still a string: with percent "42.5", value is "42.5" as well.
         */
        val value: String?
            get() = percent
    }

    /**
     * Series data of a title; [isSeries] is false or null for a movie.
     */
    @JsonClass(generateAdapter = true)
    data class Serial(
        @Json(name = "enable") val isSeries: Boolean?,
        @Json(name = "parent_title") val parentTitle: String?,
        @Json(name = "serial_part") val serialPart: String?,
        @Json(name = "part_text") val partText: String?,
        @Json(name = "season_text") val seasonText: String?,
        @Json(name = "season_id") val seasonId: String?,
    ) {
        /**
         * Alias of isSeries, read from the "enable" key.
         */
        val isSerial: Boolean?
            get() = isSeries

        val title: String?
            get() = parentTitle

        /**
         * episodeTitle reads part_text and episodeNumber reads serial_part. Both are strings, so
         * an episode number arrives as text.
         */
        val episodeTitle: String?
            get() = partText

        val episodeNumber: String?
            get() = serialPart

        /**
         * seasonTitle and sessions both read seasonText; no season number is parsed.
         */
        val seasonTitle: String?
            get() = seasonText

        /**
         * Same value as seasonTitle.
         */
        val sessions: String?
            get() = seasonText

        /**
         * The list answer carries no episode range, release date or remaining time.
         */
        val firstEpisode: String?
            get() = null

        val lastEpisode: String?
            get() = null

        val releaseDate: String?
            get() = null

        val remainingTimeToPlay: String?
            get() = null
    }
}
