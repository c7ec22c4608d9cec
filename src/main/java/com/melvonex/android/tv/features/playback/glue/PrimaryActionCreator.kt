/*
 * Keeps rewind and fast-forward in the primary controls row in step with playback state. While
 * content is live or an ad plays, both are removed; otherwise they are passed to addIfNotExists at
 * positions 1 and 2. update just reruns create, so the outcome depends only on the latest
 * additionalData.
 */
package com.melvonex.android.tv.features.playback.glue

import android.content.Context
import androidx.leanback.widget.ArrayObjectAdapter
import com.melvonex.android.tv.commons.addIfNotExists
import com.melvonex.android.tv.utils.media.FastForwardAction
import com.melvonex.android.tv.utils.media.RewindAction

class PrimaryActionCreator(context: Context) : AbstractActionCreator {
    private val fastForwardAction = FastForwardAction(context)
    private val rewindAction = RewindAction(context)
    private val seekToEndDebugAction = SeekToEndDebugAction(context)
    private val seekToMiddleDebugAction = SeekToMiddleDebugAction(context)

    override fun create(
        arrayObjectAdapter: ArrayObjectAdapter?,
        validator: ActionCreateValidator,
        additionalData: Map<String, *>,
    ) {
        // A null adapter means there is no row to change, so the call does nothing.
        if (arrayObjectAdapter == null) return
        val isLive = isLive(additionalData)
        val isPlayingAd = isPlayingAd(additionalData)
        // Seeking actions are not offered for live streams or while an ad plays
        if (isLive || isPlayingAd) {
            // remove finds the action by equality, which is why the same field instances are
            // reused on every call instead of new ones being built.
            arrayObjectAdapter.remove(fastForwardAction)
            arrayObjectAdapter.remove(rewindAction)
        }
        if (!isLive && !isPlayingAd) {
            arrayObjectAdapter.addIfNotExists(1, rewindAction)
            arrayObjectAdapter.addIfNotExists(2, fastForwardAction)
        }
    }

    override fun update(
        arrayObjectAdapter: ArrayObjectAdapter?,
        validator: ActionCreateValidator,
        additionalData: Map<String, *>,
    ) {
        create(arrayObjectAdapter, validator, additionalData)
    }
}
