/*
 * Gson maps the legacy answer for one title onto nested classes, one per top-level key: general
 * for the descriptive data, watch_action for the play button and its playback extras, and then
 * rate, wish, serial and objects shared with Movie. Every top-level field is nullable; when the
 * title cannot be read, login carries the sign-in state instead. TransientMovieResponse.from reads
 * all of this and copies it into one Movie. MovieMessage, its Link and Survey are Parcelable, so
 * they can travel in bundles inside that Movie.
 */
package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The legacy answer for one title (Gson): its general information, what the watch button does,
 * the user's rate and wish state, and the sign-in state when the title could not be read.
 * [TransientMovieResponse.from] flattens it into a [Movie].
 */
data class MovieResponse(
    @SerializedName("general") val general: General?,
    @SerializedName("watch_action") val watchAction: WatchAction?,
    @SerializedName("rate") val rate: Rate?,
    @SerializedName("wish") val wish: Wish?,
    @SerializedName("serial") val serial: Serial?,
    @SerializedName("cast_skip") val castSkip: Movie.CastSkip?,
    @SerializedName("next_serial_part") val nextSerialPart: Movie.NextSerialPart?,
    @SerializedName("visit_stats") val visitStats: SendViewStats?,
    @SerializedName("login") val login: Login?,
) {

    /**
     * The server key country_1 is read into country. Duration is an object that pairs a number
     * with display text. categories, badges, pic and message keep their own types, and
     * TransientMovieResponse hands them to Movie unchanged.
     */
    data class General(
        @SerializedName("uid") val uid: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("title_en") val titleEn: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("director") val director: String?,
        @SerializedName("country_1") val country: String?,
        @SerializedName("produced_year") val producedYear: String?,
        @SerializedName("hd") val hd: String?,
        @SerializedName("duration") val duration: Duration?,
        @SerializedName("imdb_rate") val imdbRate: String?,
        @SerializedName("is_dubbed") val isDubbed: Boolean?,
        @SerializedName("age_range") val ageRange: String?,
        @SerializedName("cover") val cover: String?,
        @SerializedName("thumbplay") val thumbPlay: String?,
        @SerializedName("pic") val pic: Pic?,
        @SerializedName("price_txt") val priceText: String?,
        @SerializedName("ads_url") val adsUrl: String?,
        @SerializedName("categories") val categories: List<Movie.Category>?,
        @SerializedName("active_features") val activeFeatures: List<ActiveFeatures>?,
        @SerializedName("badges") val badges: Movie.Badges?,
        @SerializedName("movie_message") val message: MovieMessage?,
        @SerializedName("subtitles") val subtitlesList: SubtitlesList?,
    ) {
        /**
         * Parts of the title page that the server switches on or off for this title.
         */
        enum class ActiveFeatures {
            /**
             * Each constant in this enum matches only its exact lower-case key, with no upper-case
             * alternate as the other enums in this file have. For an unknown key, Gson puts a null
             * entry in the list.
             */
            @SerializedName("imdb_show")
            IMDB_SHOW,

            @SerializedName("rate_show")
            RATE_SHOW,

            @SerializedName("rate_send")
            RATE_SEND,

            @SerializedName("comment_show")
            COMMENT_SHOW,

            @SerializedName("skip_local_last_watch")
            SKIP_LOCAL_LAST_WATCH,
        }

        /**
         * TransientMovieResponse copies value into the Movie's durationInMin and text into
         * durationText.
         */
        data class Duration(
            @SerializedName("value") val value: Int?,
            @SerializedName("text") val text: String?,
        )

        /**
         * enable and data arrive separately. An enabled list can therefore still have a null or
         * empty data.
         */
        data class SubtitlesList(
            @SerializedName("enable") val enable: Boolean?,
            @SerializedName("data") val data: List<SubtitleData>?,
        )

        /**
         * lng is the language code, lng_fa its display name and src_vtt the WebVTT address, the
         * same fields as in Subtitle.
         */
        data class SubtitleData(
            @SerializedName("lng") val lng: String?,
            @SerializedName("lng_fa") val lng_fa: String?,
            @SerializedName("src_vtt") val src_vtt: String?,
        )

        /**
         * A coloured notice on the title page, with an optional action link.
         */
        @Parcelize
        data class MovieMessage(
            @SerializedName("text") val text: String?,
            @SerializedName("theme") val theme: MovieMessageTheme?,
            @SerializedName("link") val link: Link?,
        ) : Parcelable {
            /**
             * Both null and blank text (for example only spaces) count as no message.
             */
            fun hasMessage(): Boolean = !text.isNullOrBlank()

            /**
             * A null link or a null link_text gives false through the safe call, and so does blank
             * link text.
             */
            fun hasActionButton(): Boolean = !link?.link_text.isNullOrBlank()

            /**
             * Each theme matches its lower-case value or its upper-case alternate. An unknown
             * theme reads as null.
             */
            enum class MovieMessageTheme {
                @SerializedName(value = "success", alternate = ["SUCCESS"])
                SUCCESS,

                @SerializedName(value = "error", alternate = ["ERROR"])
                ERROR,

                @SerializedName(value = "info", alternate = ["INFO"])
                INFO,
            }

            @Parcelize
            data class Link(
                @SerializedName("link_text") val link_text: String?,
                @SerializedName("link_key") val link_key: String?,
                @SerializedName("link_type") val link_type: LinkType?,
            ) : Parcelable
        }
    }

    /**
     * LegacyWatchAction.from builds the Movie's watch action from this object together with
     * General. surveys is also copied straight into Movie.surveys. The server's underscore names
     * are kept for movie_src, movie_src_dash, link_type and link_key.
     */
    data class WatchAction(
        @SerializedName("type") val type: WatchType?,
        @SerializedName("movie_src") val movie_src: String?,
        @SerializedName("movie_src_dash") val movie_src_dash: String?,
        @SerializedName("txt") val text: String?,
        @SerializedName("last_watch_position") val lastWatchPosition: LastWatchPosition?,
        @SerializedName("can_download") val canDownload: CanDownload?,
        @SerializedName("button") val button: Button?,
        @SerializedName("on_play_alert") val onPlayAlert: PlayAlert?,
        @SerializedName("box") val box: Box?,
        @SerializedName("link_type") val link_type: LinkType?,
        @SerializedName("link_key") val link_key: String?,
        @SerializedName("survey") val surveys: List<Survey>?,
    ) {
        /**
         * lastWatchInSec is null when the server sent no position.
         */
        data class LastWatchPosition(
            @SerializedName("last_watch_in_sec") val lastWatchInSec: Long?,
        )

        /**
         * enable says whether download is allowed, and text is the label shown with it.
         */
        data class CanDownload(
            @SerializedName("enable") val enable: Boolean?,
            @SerializedName("txt") val text: String?,
        )

        data class Button(
            @SerializedName("txt") val text: String?,
        )

        /**
         * A question asked during playback, with its answers and how long it stays up.
         */
        @Parcelize
        data class Survey(
            @SerializedName("info") val info: Info?,
            @SerializedName("question") val question: Question?,
            @SerializedName("answers") val answersList: List<Answer>?,
        ) : Parcelable {
            /**
             * showAtSecond is the playback second at which the question shows, and
             * timeOutInSeconds is how long it stays up. Both are nullable.
             */
            @Parcelize
            data class Info(
                @SerializedName("show_at_sec") val showAtSecond: Long?,
                @SerializedName("timeout_sec") val timeOutInSeconds: Long?,
            ) : Parcelable

            @Parcelize
            data class Question(
                @SerializedName("title") val title: String?,
            ) : Parcelable

            /**
             * Each answer has its own submitUrl and submitMessage, so different answers can go to
             * different addresses.
             */
            @Parcelize
            data class Answer(
                @SerializedName("title") val title: String?,
                @SerializedName("submit_url") val submitUrl: String?,
                @SerializedName("submit_message") val submitMessage: String?,
            ) : Parcelable
        }
    }

    /**
     * percent arrives as text and count as a number. When count is missing, TransientMovieResponse
     * uses 0. userRate carries the user's own like status.
     */
    data class Rate(
        @SerializedName("percent") val percent: String?,
        @SerializedName("count") val count: Int?,
        @SerializedName("enable") val enable: Boolean?,
        @SerializedName("user_rate") val userRate: UserRate?,
    )

    /**
     * TransientMovieResponse treats a null hasWish as not wished, and link becomes the Movie's
     * wish_link.
     */
    data class Wish(
        @SerializedName("link") val link: String?,
        @SerializedName("has_wish") val hasWish: Boolean?,
    )

    /**
     * When isSerial is null, Movie.SerialInfo gets false. The other three fields are passed
     * through as they are.
     */
    data class Serial(
        @SerializedName("is_serial") val isSerial: Boolean?,
        @SerializedName("season_id") val seasonId: String?,
        @SerializedName("part") val part: String?,
        @SerializedName("episode_title") val episodeTitle: String?,
    )

    /**
     * Present instead of a title when the server refused to read it for this session.
     */
    data class Login(
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?,
    ) {
        /**
         * Only the exact string invalid_credentials matches. A null type gives false.
         */
        val isInvalidCredentials: Boolean
            get() = type == TYPE_INVALID_CREDENTIALS

        /**
         * Both null and an empty string count as no value. A string of only spaces counts as a
         * value.
         */
        fun hasValue(): Boolean = !value.isNullOrEmpty()

        companion object {
            const val TYPE_INVALID_CREDENTIALS = "invalid_credentials"
        }
    }
}
