/*
 * Feeds a live state flow into a fragment.
 */
package com.melvonex.android.tv.features.playback.fragments

import com.melvonex.android.data.features.live.LiveState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@PublishedApi
internal suspend fun Flow<LiveState>.collectLiveStateFlow(fragment: PlaybackFragment) {
    // A newer state cancels any handler call still running for the previous one.
    collectLatest(fragment::onLiveStateCollected)
}
