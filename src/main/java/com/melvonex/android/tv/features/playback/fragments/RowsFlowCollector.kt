/*
 * Feeds a rows flow into a fragment.
 */
package com.melvonex.android.tv.features.playback.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@PublishedApi
internal suspend fun Flow<List<Any>>.collectRowsFlow(fragment: PlaybackFragment) {
    // A newer list cancels any handler call still running for the previous one.
    collectLatest(fragment::onRowsCollected)
}
