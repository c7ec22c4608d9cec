/*
 * Builds the audio track list by handing the player's track groups to toExoTracks with the audio
 * track type.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.C
import androidx.media3.common.Tracks

object AudioTrackListBuilder : TrackListBuilder {

    override fun buildTrackList(groups: List<Tracks.Group>): List<ExoTrack> =
        groups.toExoTracks(C.TRACK_TYPE_AUDIO)
}
