/*
 * Builds the subtitle list from a player's track groups. It keeps only text tracks that have both
 * a language and a sample MIME type and that are either CEA-608 captions or WebVTT carried in an
 * HLS playlist. It also reports whether text is disabled in the selection parameters and which
 * text track is selected.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import timber.log.Timber

internal object TextTrackListBuilder : TrackListBuilder {
    private val isCea608Caption: (Format, Int) -> Boolean
        get() = { format, type ->
            format.sampleMimeType == MimeTypes.APPLICATION_CEA608 && type == C.TRACK_TYPE_TEXT
        }

    private val isHlsWebVtt: (Format, Int) -> Boolean
        get() = { fmt, type ->
            fmt.sampleMimeType == MimeTypes.TEXT_VTT &&
                fmt.containerMimeType == MimeTypes.APPLICATION_M3U8 &&
                type == C.TRACK_TYPE_TEXT
        }

    override fun isDisabled(parameters: TrackSelectionParameters): Boolean {
        return parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
    }

    override fun buildTrackList(groups: List<Tracks.Group>): List<ExoTrack> {
        return groups.toExoTracks(C.TRACK_TYPE_TEXT, ::shouldIncludeTrack)
    }

    private fun isIncompleteFormat(format: Format): Boolean {
        return format.language == null || format.sampleMimeType == null
    }

    /**
     * Example: a WebVTT track with an M3U8 container and a language is kept, while the same track
     * without a language, or a TTML track, is dropped.
     */
    private fun shouldIncludeTrack(format: Format, rendererType: Int): Boolean {
        if (rendererType == C.TRACK_TYPE_TEXT &&
            isIncompleteFormat(format)
        ) return false
        return isCea608Caption(format, rendererType) || isHlsWebVtt(format, rendererType)
    }

    /**
     * When text is disabled, returns a marker disabled track. Otherwise returns the first selected
     * kept track, or null when none is selected.
     */
    override fun getSelectedTrack(player: Player): ExoTrack? {
        val disabled = isDisabled(player.trackSelectionParameters)
        Timber.d("getSelectedTrack(),disabled:[%s]", disabled)
        if (disabled) {
            return ExoTrack.createDisabledTrack(C.TRACK_TYPE_TEXT)
        }
        return buildTrackList(player.currentTracks.groups).find { it.isSelectedTrack }
    }
}
