/*
 * Decides whether a track-related playback action should be offered, by checking the tracks a
 * StreamTrackManager currently reports.
 */
package com.melvonex.android.tv.features.playback.glue

import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackControlsRow
import com.garrinix.android.leanbacktrackselector.MultiAudioAction
import com.garrinix.android.leanbacktrackselector.StreamTrackManager

class ActionAddValidator(
    val trackManager: StreamTrackManager
) : ActionCreateValidator {

    fun hasMultipleAudioTracks(): Boolean {
        // Needs at least two audio tracks, because with only one there is nothing to switch to.
        return trackManager.audioTracks.size > 1
    }

    fun hasHighQualityTracks(): Boolean {
        return trackManager.videoTracks.isNotEmpty()
    }

    fun hasClosedCaptionTracks(): Boolean {
        return trackManager.subtitleTracks.isNotEmpty()
    }

    override fun validate(
        action: Action
    ): Boolean {
        // Only these three action types can pass, each judged by the track lists at the moment of
        // the call, and every other action returns false.
        return when (action) {
            is PlaybackControlsRow.ClosedCaptioningAction -> hasClosedCaptionTracks()
            is PlaybackControlsRow.HighQualityAction -> hasHighQualityTracks()
            is MultiAudioAction -> hasMultipleAudioTracks()
            else -> {
                false
            }
        }
    }
}
