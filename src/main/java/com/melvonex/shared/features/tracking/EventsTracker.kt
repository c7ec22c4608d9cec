/*
 * Contract for reporting a playback event described by PlaybackTrackerParams.
 */
package com.melvonex.shared.features.tracking

import com.melvonex.shared.features.tracking.playback.PlaybackTrackerParams

interface EventsTracker {
    fun track(params: PlaybackTrackerParams)
}
