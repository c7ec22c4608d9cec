package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Tracks

/**
 * Only groups whose type equals rendererType are kept, in input order. The default filter accepts
 * every format.
 */
fun List<Tracks.Group>.toExoTracks(
    @C.TrackType rendererType: Int,
    isValidFormat: (Format, Int) -> Boolean = { _, _ -> true },
): List<ExoTrack> = buildList {
    this@toExoTracks.forEach { group: Tracks.Group ->
        if (group.type == rendererType) {
            this.addAll(group.mapToExoTracks(isValidFormat))
        }
    }
}
