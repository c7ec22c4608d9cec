/*
 * Converts each track of one media3 track group, in index order, into an ExoTrack carrying its
 * format, group id, and support and selection flags.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.Format
import androidx.media3.common.Tracks

internal fun Tracks.Group.mapToExoTracks(
    isValidFormat: (Format, Int) -> Boolean
): MutableList<ExoTrack> {
    val result = mutableListOf<ExoTrack>()
    repeat(length) { trackIndex ->
        val isSupported = isTrackSupported(trackIndex)
        val isSelected = isTrackSelected(trackIndex)
        val format = getTrackFormat(trackIndex)
        val exoTrack = ExoTrack(
            format,
            trackIndex,
            type,
            mediaTrackGroup.id,
            isSupported = isSupported,
            isSelected = isSelected
        )

        // Unsupported tracks are dropped, and isValidFormat runs only for supported ones.
        if (isSupported && isValidFormat(format, type)) {
            result.add(exoTrack)
        }
    }
    return result
}
