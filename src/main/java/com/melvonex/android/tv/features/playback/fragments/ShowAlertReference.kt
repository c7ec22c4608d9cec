/*
 * Wraps a PlaybackFragment as a function that forwards each watch alert to its class-level alert
 * handler.
 */
package com.melvonex.android.tv.features.playback.fragments

import com.melvonex.android.domain.features.watch.models.WatchAlerts

internal class ShowAlertReference(
    private val receiver: PlaybackFragment
) : (WatchAlerts.Alert) -> Unit {
    override fun invoke(p1: WatchAlerts.Alert) {
        PlaybackFragment.onWatchAlert(receiver, p1)
    }
}
