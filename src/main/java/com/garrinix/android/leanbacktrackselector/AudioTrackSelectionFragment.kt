/*
 * Shows audio tracks in the shared selection screen with neither a disable row nor an auto row.
 * newInstance passes the tracks in as fragment arguments.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.core.os.bundleOf

class AudioTrackSelectionFragment : BaseTrackSelectionFragment() {

    companion object {
        fun newInstance(tracks: List<ExoTrack>) = AudioTrackSelectionFragment().apply {
            arguments = bundleOf(ARG_TRACKS to tracks)
        }
    }

    override fun isDisableAllowed() = false

    override fun isAutoSelectAllowed() = false
}
