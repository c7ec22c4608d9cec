/*
 * Draws the centred square of the source bitmap into the destination, scaling it with filtering to
 * the destination's size.
 */
package com.melvonex.imageloading.transformers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.min

/**
 * Crops the centre square of the source into the destination, scaled to fill it.
 */
class CropSquare : Transformer() {
    override fun describe(): String = "${className()}()"

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        destination.density = source.density
        // For a 400×300 source, side is 300 and left is 50, so columns 50 to 350 are kept.
        val side = min(source.width, source.height)
        val left = (source.width - side) / 2
        val top = (source.height - side) / 2
        val src = Rect(left, top, left + side, top + side)
        val dst = Rect(0, 0, destination.width, destination.height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val canvas = Canvas(destination)
        canvas.drawBitmap(source, src, dst, paint)
        // Detaches the canvas from the destination before the destination is returned.
        canvas.setBitmap(null)
        return destination
    }
}
