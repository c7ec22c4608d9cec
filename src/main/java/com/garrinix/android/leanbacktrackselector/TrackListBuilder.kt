/*
 * Describes how a builder turns track groups into ExoTrack lists, with defaults that report
 * nothing disabled and no selected track. Also provides an extension that gathers tracks from the
 * groups of one renderer type.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

internal interface TrackListBuilder {
    fun buildTrackList(groups: List<Tracks.Group>): List<ExoTrack>

    fun isDisabled(parameters: TrackSelectionParameters): Boolean {
        return false
    }

    fun getSelectedTrack(player: Player): ExoTrack? {
        return null
    }
}

/**
 * Groups of any other type are skipped. The filter is passed on to mapToExoTracks for each
 * matching group and by default accepts every format.
 */
fun List<Tracks.Group>.toExoTracks(
    rendererType: @C.TrackType Int,
    isValidFormat: (Format, Int) -> Boolean = { _, _ -> true },
): List<ExoTrack> = buildList {
    this@toExoTracks.forEach { group: Tracks.Group ->
        if (group.type == rendererType) {
            this.addAll(group.mapToExoTracks(isValidFormat))
        }
    }
}
