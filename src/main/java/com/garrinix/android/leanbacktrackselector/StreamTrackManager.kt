/*
 * Declares the track source used by the glue: video, audio and subtitle lists, the selected
 * subtitle, whether text is disabled, and ways to apply or clear selections.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.Tracks

interface StreamTrackManager {
    val videoTracks: List<ExoTrack>
    val audioTracks: List<ExoTrack>
    val subtitleTracks: List<ExoTrack>
    val selectedSubtitleTrack: ExoTrack?

    fun selectTrackType(trackType: Int)

    fun setSelectedTrack(exoTrack: ExoTrack?)

    fun clearTrackSelection()

    fun updateTracks(tracks: Tracks)

    fun isSubtitleDisabled(): Boolean
}
