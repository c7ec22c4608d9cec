/*
 * Tints a bitmap with one color by drawing the source onto a caller-supplied destination through a
 * SRC_ATOP PorterDuff filter. That filter keeps each pixel's alpha from the source while replacing
 * its color.
 */
package com.melvonex.imageloading.transformers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.annotation.ColorInt

@Suppress("unused")
class ColorFilter internal constructor(@param:ColorInt val color: Int) : Transformer() {
    override fun describe(): String {
        // For opaque red (0xFFFF0000), the key ends with ColorFilter(color=-65536).
        return "${className()}(color=$color)"
    }

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        destination.density = source.density
        val paint = Paint().also {
            it.isAntiAlias = true
            it.isFilterBitmap = true
            it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        val canvas = Canvas(destination)
        canvas.drawBitmap(source, 0f, 0f, paint)
        canvas.setBitmap(null)
        return destination
    }
}
