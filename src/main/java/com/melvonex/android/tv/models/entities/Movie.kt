package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvonex.android.tv.models.entities.legacy.LegacyWatchAction
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The legacy title model of the details and player screens, flattened from a [MovieResponse]
 * by [TransientMovieResponse.from]. The snake_case names are the ones the screens read.
 */
@Parcelize
data class Movie(
    val uid: String,
    val title: String,
    val movie_title_en: String?,
    val description: String?,
    val director: String,
    val country_1: String,
    val produced_year: String,
    val hd: String?,
    val durationInMin: Int?,
    val durationText: String?,
    val imdb_rate: String,
    val is_dubbed: Boolean?,
    val ageRange: String?,
    val cover: String?,
    val thumbPlay: String?,
    val pic: Pic?,
    var watch_action: LegacyWatchAction?,
    val wish_link: String?,
    val has_wish: Boolean,
    val price_txt: String?,
    val ratePercent: String?,
    val rate_cnt: Int,
    val rateEnabled: Boolean?,
    val userRateStatus: UserRate.LikeStatus?,
    val categories: List<Category>?,
    val activeFeatures: List<MovieResponse.General.ActiveFeatures>?,
    val message: MovieResponse.General.MovieMessage?,
    val badgeMovies: Badges?,
    val serialInfo: SerialInfo?,
    val castSkip: CastSkip?,
    val nextSerialPart: NextSerialPart?,
    val sendVisitStats: SendViewStats?,
    val surveys: List<MovieResponse.WatchAction.Survey>?,
    val adsUrl: String?,
) : Parcelable {

    /**
     * Same as [title]; the player screens name it this way.
     */
    val movie_title: String
        get() = title

    /**
     * Where the user left off, in seconds; 0 when never watched.
     */
    val lastWatchedPosInSec: Long
        get() = watch_action?.lastWatchedPositionSec ?: 0L

    /**
     * The HLS address, the DASH address and the subtitles, in that order.
     */
    @IgnoredOnParcel
    val mediaUrls: Triple<String?, String?, List<Subtitle>>
        get() = Triple(watch_action?.movie_src, watch_action?.movie_src_dash, watch_action?.subtitle.orEmpty())

    fun hasFeature(feature: MovieResponse.General.ActiveFeatures): Boolean =
        activeFeatures?.contains(feature) == true

    fun hasSubtitle(): Boolean = watch_action?.subtitle?.isNotEmpty() == true

    fun is_serial(): Boolean = serialInfo?.isSerial == true

    /**
     * Keeps a position reached in this session, so the resume prompt offers it before the server
     * knows it.
     */
    fun updateLastWatchPosition(lastWatchedPositionMs: Long) {
        watch_action?.lastWatchedPositionSec = TimeUnit.MILLISECONDS.toSeconds(lastWatchedPositionMs)
    }

    @Parcelize
    data class Category(
        @SerializedName("title") val title: String,
        @SerializedName("link_key") val linkKey: String,
    ) : Parcelable

    /**
     * Accessibility and extra-content badges; each is present (its label) or null.
     */
    @Parcelize
    data class Badges(
        @SerializedName("sightless") val sightless: String?,
        @SerializedName("hearing_impaired") val hearingImpaired: String?,
        @SerializedName("backstage") val backstage: String?,
    ) : Parcelable

    @Parcelize
    data class SerialInfo(
        val isSerial: Boolean,
        val seasonId: String?,
        val part: String?,
        val episodeTitle: String?,
    ) : Parcelable

    /**
     * The intro of an episode, in seconds from the start, that the skip button jumps over.
     */
    @Parcelize
    data class CastSkip(
        @SerializedName("intro_start") val introStartInSeconds: Int?,
        @SerializedName("intro_end") val introEndInSeconds: Int?,
    ) : Parcelable {
        fun isValid(): Boolean =
            introStartInSeconds != null && introEndInSeconds != null && introEndInSeconds > introStartInSeconds
    }

    /**
     * The episode that follows this one.
     */
    @Parcelize
    data class NextSerialPart(
        @SerializedName("uid") val uid: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("thumbnails") val thumbnails: Thumbnails?,
    ) : Parcelable {
        @Parcelize
        data class Thumbnails(
            @SerializedName("big") val big: String?,
            @SerializedName("small") val small: String?,
        ) : Parcelable
    }
}
