/*
 * Leanback fast-forward playback action whose default icon is replaced at construction. The new
 * icon is the given drawable, by default a forward-10 icon, loaded through ContextCompat.
 */
package com.melvonex.android.tv.utils.media

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.PlaybackControlsRow
import com.melvonex.android.tv.R

class FastForwardAction
/**
 * Creates a new [FastForwardAction] instance.
 */
    (context: Context, drawableId: Int = R.drawable.baseline_forward_10_24) :
    PlaybackControlsRow.FastForwardAction(context) {
    init {
        setIcon(
            ContextCompat.getDrawable(
                context,
                drawableId
            )
        )
    }
}
