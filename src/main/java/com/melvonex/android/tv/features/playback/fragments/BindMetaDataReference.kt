/*
 * Wraps a PlaybackFragment as a function that forwards each metadata value to it.
 */
package com.melvonex.android.tv.features.playback.fragments

import com.melvonex.android.tv.models.entities.MediaMetaData

internal class BindMetaDataReference(
    private val receiver: PlaybackFragment
) : (MediaMetaData?) -> Unit {
    override fun invoke(p1: MediaMetaData?) {
        // Null passes through unchanged.
        PlaybackFragment.onMediaMetaDataChanged(receiver, p1)
    }
}
