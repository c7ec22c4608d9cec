/*
 * Two defaults read earlier parameters when the object is built: mediaTitle defaults to title, and
 * hlsMediaSource to lowQualityUrl. The var fields are the ones changed after construction: stream
 * sources, subtitles, recommended titles, other episodes and disableChunklessPrep. Being
 * Parcelable, the object can be passed to the player in a Bundle.
 */
package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Everything the player needs to play one title (or its trailer): the stream addresses and
 * subtitles, the texts of its controls, the watch-position reporting, intro skip, the next
 * episode and the rows shown under the controls. Built from a [Movie] by [fromMovie], or with
 * only a uid when the player reads the title itself.
 */
@Parcelize
data class MediaMetaData(
    val videoId: String? = null,
    val uid: String? = null,
    val title: String? = null,
    val mediaTitle: String? = title,
    val episodeTitle: String? = null,
    val description: String? = null,
    val isSeries: Boolean? = null,
    val isTrailer: Boolean = false,
    val useVideoControlHelper: Boolean = false,
    val lowQualityUrl: String? = null,
    var hlsMediaSource: String? = lowQualityUrl,
    var dashMediaSource: String? = null,
    var subtitles: List<Subtitle>? = null,
    val duration: Int? = null,
    val readableDuration: String? = null,
    val country: String? = null,
    val productionYear: String? = null,
    val director: String? = null,
    val isHd: Boolean? = null,
    val hasSubtitle: Boolean = false,
    val isDubbed: Boolean? = null,
    val mediaAlbumArtUrls: List<String>? = null,
    val lastWatchedPositionSec: Long? = null,
    val isContinueWatching: Boolean = false,
    val sendVisitStats: SendViewStats? = null,
    val castSkip: Movie.CastSkip? = null,
    val nextSerialPart: Movie.NextSerialPart? = null,
    val playAlert: PlayAlert? = null,
    val surveys: List<MovieResponse.WatchAction.Survey>? = null,
    val adsUrl: String? = null,
    val ads: String? = null,
    val doNotUserAd: Boolean = false,
    var recommendedMovies: List<ListDataItem.MovieThumbnail>? = null,
    var otherEpisodes: List<OtherEpisodesInfo>? = null,
    var disableChunklessPrep: Boolean = false,
) : Parcelable {

    /**
     * True only when castSkip is present, both ends are set and the end is after the start. For
     * example 30 and 90 gives true, 90 and 30 gives false, and a null castSkip gives false because
     * null == true is false.
     */
    fun hasIntroSkip(): Boolean = castSkip?.isValid() == true

    /**
     * Replaces the stream addresses, for example after the old ones expired.
     */
    fun updatePlaybackSources(dash: String?, hls: String?, subtitles: List<Subtitle>?) {
        // All three fields are overwritten, null included, so a source missing from the new set is
        // cleared rather than left at the old address.
        dashMediaSource = dash
        hlsMediaSource = hls
        this.subtitles = subtitles
    }

    companion object {
        fun fromMovie(movie: Movie, isContinueWatching: Boolean = false): MediaMetaData {
            // When watch_action is null, every value read from it becomes null: the HLS and DASH
            // sources, the subtitles and playAlert.
            val watchAction = movie.watch_action
            val serial = movie.serialInfo
            // episodeTitle falls back to the title when there is no serial info or its episode
            // title is empty. isHd is true only for the exact string "yes". Album art keeps the
            // order cover, thumbPlay, theater pic and drops nulls and then empty strings, so "",
            // "a" and null give ["a"]. lowQualityUrl, recommendedMovies and otherEpisodes stay
            // null, and isTrailer stays false.
            return MediaMetaData(
                videoId = movie.uid,
                uid = movie.uid,
                title = movie.title,
                mediaTitle = movie.title,
                episodeTitle = serial?.episodeTitle?.takeIf { it.isNotEmpty() } ?: movie.title,
                description = movie.description,
                isSeries = movie.is_serial(),
                hlsMediaSource = watchAction?.movie_src,
                dashMediaSource = watchAction?.movie_src_dash,
                subtitles = watchAction?.subtitle,
                duration = movie.durationInMin,
                readableDuration = movie.durationText,
                country = movie.country_1,
                productionYear = movie.produced_year,
                director = movie.director,
                isHd = movie.hd == "yes",
                hasSubtitle = movie.hasSubtitle(),
                isDubbed = movie.is_dubbed,
                mediaAlbumArtUrls = listOfNotNull(movie.cover, movie.thumbPlay, movie.pic?.theaterPic?.url)
                    .filter { it.isNotEmpty() },
                lastWatchedPositionSec = movie.lastWatchedPosInSec,
                isContinueWatching = isContinueWatching,
                sendVisitStats = movie.sendVisitStats,
                castSkip = movie.castSkip,
                nextSerialPart = movie.nextSerialPart,
                playAlert = watchAction?.playAlert,
                surveys = movie.surveys,
                adsUrl = movie.adsUrl,
            )
        }
    }
}
