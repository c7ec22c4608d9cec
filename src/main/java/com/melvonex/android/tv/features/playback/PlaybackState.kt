/*
 * Parcelable snapshot of player settings. The last three flags default to false, so callers set
 * only the four core fields.
 */
package com.melvonex.android.tv.features.playback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contains state needed to resume playback for a media item.
 */
@Parcelize
data class PlaybackState(
    val playWhenReady: Boolean,
    val positionInMillis: Long,
    val windowIndex: Int,
    val isPendingSeek: Boolean,
    val isPendingNextTrack: Boolean = false,
    val isImaAdsPlayed: Boolean = false,
    val playbackHasFailed: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Plays immediately from 0 ms with window index -1 and a seek pending.
         */
        fun getDefault() = PlaybackState(true, 0, -1, true)

        fun starting() =
            PlaybackState(true, 0, -1, true, false)
    }
}
