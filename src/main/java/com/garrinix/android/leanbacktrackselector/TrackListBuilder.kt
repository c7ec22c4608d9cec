package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

internal interface TrackListBuilder {
    fun build(groups: List<Tracks.Group>): List<ExoTrack>

    /**
     * These defaults suit track kinds that cannot be disabled or that report no selected track.
     */
    fun isDisabled(parameters: TrackSelectionParameters): Boolean {
        return false
    }

    fun getSelectedTrack(player: Player): ExoTrack? {
        return null
    }
}
