/*
 * Forwards a collected live state to PlaybackFragment's class-level handler for this fragment.
 */
package com.melvonex.android.tv.features.playback.fragments

import com.melvonex.android.data.features.live.LiveState

internal suspend fun PlaybackFragment.onLiveStateCollected(state: LiveState) {
    PlaybackFragment.onLiveStateChanged(this, state)
}
