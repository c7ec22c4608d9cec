/*
 * Builds the video track list by handing the given track groups to toExoTracks with the video
 * track type, keeping no state.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi

@UnstableApi
object VideoTrackListBuilder : TrackListBuilder {
    override fun buildTrackList(groups: List<Tracks.Group>): List<ExoTrack> =
        groups.toExoTracks(C.TRACK_TYPE_VIDEO)
}
