/*
 * Routes a click on a playback control to one of three Leanback guided-step track pickers:
 * subtitles, video quality or audio. The action's runtime type chooses the picker, and an action
 * of any other type opens nothing. Each picker is added as a guided step over the activity's
 * content container, so it is laid over the player rather than replacing it.
 */
package com.melvonex.android.tv.features.playback.glue

import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackControlsRow
import com.garrinix.android.leanbacktrackselector.AudioTrackSelectionFragment
import com.garrinix.android.leanbacktrackselector.MultiAudioAction
import com.garrinix.android.leanbacktrackselector.StreamTrackManager
import com.garrinix.android.leanbacktrackselector.VideoTrackSelectionFragment
import com.garrinix.android.leanbacktrackselector.subtitle.SubtitleTrackSelectionFragment

/**
 * Opens a track picker for the clicked action. Track lists are read from streamTrackManager at
 * click time, not when the handler is built, and handed over as the ArrayList the pickers read
 * back from their arguments.
 */
class PlayerActionClickHandlerDefault(
    private val streamTrackManager: StreamTrackManager,
) :
    PlayerActionClickHandler {
    override fun onActionClicked(
        action: Action,
        fragmentManager: FragmentManager,
    ) {
        // Matching is by class, not by action id, so every instance of these action types opens
        // the same picker.
        when (action) {
            is PlaybackControlsRow.ClosedCaptioningAction -> {
                // Only the subtitle picker also receives a flag, whether subtitles are currently
                // disabled, alongside its track list.
                showGuidedStep(
                    SubtitleTrackSelectionFragment.newInstance(
                        ArrayList(streamTrackManager.subtitleTracks),
                        streamTrackManager.isSubtitleDisabled(),
                    ),
                    fragmentManager,
                )
            }

            is PlaybackControlsRow.HighQualityAction -> {
                showGuidedStep(
                    VideoTrackSelectionFragment.newInstance(ArrayList(streamTrackManager.videoTracks)),
                    fragmentManager,
                )
            }

            is MultiAudioAction -> {
                showGuidedStep(
                    AudioTrackSelectionFragment.newInstance(ArrayList(streamTrackManager.audioTracks)),
                    fragmentManager,
                )
            }
        }
    }

    private fun showGuidedStep(
        fragment: androidx.leanback.app.GuidedStepSupportFragment,
        fragmentManager: FragmentManager,
    ) {
        // android.R.id.content is the activity's root content view, so the picker is placed there
        // instead of inside the playback fragment's own layout.
        androidx.leanback.app.GuidedStepSupportFragment.add(
            fragmentManager,
            fragment,
            android.R.id.content,
        )
    }
}
