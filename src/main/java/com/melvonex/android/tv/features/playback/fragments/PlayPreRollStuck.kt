/*
 * Wraps a PlaybackFragment as a no-argument callback that invokes its pre-roll-stuck handler.
 */
package com.melvonex.android.tv.features.playback.fragments

internal class PlayPreRollStuck(
    private val receiver: PlaybackFragment
) : () -> Unit {
    override fun invoke() {
        PlaybackFragment.onPreRollStuckOf(receiver)
    }
}
