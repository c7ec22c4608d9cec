package com.melvonex.android.tv.features.playback.fragments

import com.melvonex.android.tv.features.playback.PlaybackState

/** Clears the pending seek flag once the last watched position has been applied. */
@PublishedApi
internal object SeekToLastWatchedPosition : (PlaybackState) -> PlaybackState {
    /**
     * Only isPendingSeek is reset; copy carries every other field over unchanged.
     */
    override fun invoke(state: PlaybackState): PlaybackState {
        return state.copy(isPendingSeek = false)
    }
}
