/*
 * Sets up the shared track selection screen for video: video renderer type, multi-select, and no
 * empty selection, while newInstance stores the tracks in the fragment arguments.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi

@UnstableApi
class VideoTrackSelectionFragment : BaseTrackSelectionFragment() {

    override fun getRendererType(): Int = C.TRACK_TYPE_VIDEO
    override val allowsNoSelection: Boolean
        get() = false
    override fun isMultiSelect(): Boolean = true

    companion object {
        fun newInstance(tracks: List<ExoTrack>): VideoTrackSelectionFragment =
            VideoTrackSelectionFragment().apply {
                arguments = bundleOf("arg_tracks" to tracks)
            }
    }
}
