/*
 * Immutable payload for EventsTracker.track: uid plus two string-to-string maps.
 */
package com.melvonex.shared.features.tracking.playback

data class PlaybackTrackerParams(
    val uid: String,
    val trackers: Map<String, String>,
    val movieInfo: Map<String, String>,
)
