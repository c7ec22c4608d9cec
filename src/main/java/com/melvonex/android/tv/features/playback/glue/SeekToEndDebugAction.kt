/*
 * Defines a Leanback action with id seekToEndId, two fixed label lines and an icon loaded through
 * ContextCompat. The id is a companion constant so handlers can compare against it without an
 * instance.
 */
package com.melvonex.android.tv.features.playback.glue

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import com.melvonex.android.tv.R

class SeekToEndDebugAction(context: Context) :
    Action(
        seekToEndId,
        "Seek to end",
        "Seek to end2",
        ContextCompat.getDrawable(context, R.drawable.baseline_trending_flat_24),
    ) {

    companion object {
        const val seekToEndId = 11L
    }
}
