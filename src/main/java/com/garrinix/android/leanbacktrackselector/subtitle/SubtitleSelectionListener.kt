/*
 * Host callbacks for subtitle settings: exposes the current caption style and text scale, and
 * receives disable, scale, style and color changes, where colors may be null.
 */
package com.garrinix.android.leanbacktrackselector.subtitle

import androidx.annotation.ColorInt
import androidx.media3.ui.CaptionStyleCompat

interface SubtitleSelectionListener {
    val captionStyle: CaptionStyleCompat
    val textScale: Float

    fun onSubtitleDisabled()

    fun onTextScaleChanged(textScale: Float)

    fun onDefaultStyleSelected()

    fun onCustomStyleSelected()

    fun onTextColorChanged(@ColorInt textColor: Int?)

    fun onWindowColorChanged(@ColorInt windowColor: Int?)
}
