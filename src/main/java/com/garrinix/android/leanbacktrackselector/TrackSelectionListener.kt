/*
 * Receives the chosen track, possibly null, and the enabling or disabling of whole track types.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.C

interface TrackSelectionListener {
    fun onTrackSelected(track: ExoTrack?)
    fun onTrackTypeEnabled(trackType: @C.TrackType Int)
    fun onTrackTypeDisabled(trackType: @C.TrackType Int)
}
