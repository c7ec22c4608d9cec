/*
 * Defines a Leanback action with id seekToMiddleId, two fixed label lines and an icon loaded
 * through ContextCompat. The id is a companion constant so handlers can compare against it without
 * an instance.
 */
package com.melvonex.android.tv.features.playback.glue

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import com.melvonex.android.tv.R

class SeekToMiddleDebugAction(context: Context) :
    Action(
        seekToMiddleId,
        "Seek to middle",
        "Seek to middle2",
        ContextCompat.getDrawable(context, R.drawable.baseline_cable_24),
    ) {
    companion object {
        const val seekToMiddleId = 12L
    }
}
