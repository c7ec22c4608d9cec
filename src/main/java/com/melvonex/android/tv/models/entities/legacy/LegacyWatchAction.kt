/*
 * Flattens a nested newer watch action and the movie's general info into one Parcelable record
 * that Gson reads and writes under the listed snake_case or serialized names. The companion
 * factory is the only shown construction path. It lifts nested values such as download state,
 * button text, last-watch position and subtitles to top-level fields.
 */
package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcelable
import com.melvonex.android.tv.models.entities.Box
import com.melvonex.android.tv.models.entities.LinkType
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.android.tv.models.entities.PlayAlert
import com.melvonex.android.tv.models.entities.Subtitle
import com.melvonex.android.tv.models.entities.WatchType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegacyWatchAction(
    val type: WatchType?,
    val movie_src: String?,
    val movie_src_dash: String?,
    @SerializedName("on_play_alert") val playAlert: PlayAlert?,
    val txt: String?,
    val subtitle: List<Subtitle>,
    @SerializedName("last_watch_position") var lastWatchedPositionSec: Long?,
    val can_download: Boolean,
    val can_download_txt: String?,
    val btn_txt: String?,
    @SerializedName("box") val box: Box?,
    @SerializedName("link_key") val linkKey: String?,
    @SerializedName("link_type") val linkType: LinkType?,
) : Parcelable {

    companion object {
        /**
         * can_download is false when canDownload or its enable is null. Subtitles are built only
         * when general.subtitlesList.enable is exactly true; a null or false flag, or null data,
         * yields an empty list, so subtitle is never null.
         */
        fun from(
            newWatchAction: MovieResponse.WatchAction,
            general: MovieResponse.General
        ): LegacyWatchAction {
            // Inside run, bare names like type, text, box and link_type resolve to
            // newWatchAction's properties, while subtitles must be reached through general
            // explicitly.
            return newWatchAction.run {
                LegacyWatchAction(
                    type = type,
                    movie_src = movie_src,
                    movie_src_dash = movie_src_dash,

                    txt = text,
                    subtitle = general.subtitlesList?.takeIf { it.enable == true }?.data?.map {
                        // first and last Subtitle parameters keep their defaults
                        Subtitle(lng = it.lng, lng_fa = it.lng_fa, src_vtt = it.src_vtt)
                    } ?: emptyList(),
                    lastWatchedPositionSec = lastWatchPosition?.lastWatchInSec,

                    can_download = canDownload?.enable ?: false,
                    can_download_txt = canDownload?.text,
                    btn_txt = button?.text,
                     playAlert = onPlayAlert,
                    box = box,
                    linkType = link_type,
                    linkKey = link_key
                )
            }
        }
    }
}
