/*
 * Widens a run of text by padding on both sides and paints a rounded rectangle in the background
 * colour behind it. getSize and draw compute the same padded width, so layout reserves exactly the
 * room that draw fills.
 */
package com.melvonex.android.tv.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * Draws its text on a rounded background of [backgroundColor], padded by [padding] pixels on
 * each side (the span is that much wider than its text).
 */
class PaddingBackgroundColorSpan(
    @ColorInt private val backgroundColor: Int,
    private val padding: Int,
) : ReplacementSpan() {

    private val rect = RectF()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int = (paint.measureText(text, start, end) + padding * 2).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val textWidth = paint.measureText(text, start, end)
        // With a text width of 40 and padding 6, the rect spans x to x + 52, the same width
        // getSize reported.
        rect.set(x, top.toFloat(), x + textWidth + padding * 2, bottom.toFloat())
        val textColor = paint.color
        // The paint is shared with the text, so its colour is swapped for the fill and then
        // restored before the text is drawn.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, padding.toFloat(), padding.toFloat(), paint)
        paint.color = textColor
        if (text != null) {
            canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        }
    }
}
