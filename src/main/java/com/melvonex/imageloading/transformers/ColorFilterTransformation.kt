/*
 * Adapts ColorFilter to Coil's Transformation: each call allocates a blank bitmap with the input's
 * width, height and config and lets ColorFilter paint into it.
 */
package com.melvonex.imageloading.transformers

import android.graphics.Bitmap

import androidx.annotation.ColorInt

import coil.size.Size
import coil.transform.Transformation

class ColorFilterTransformation(@ColorInt color: Int) : Transformation {
    val colorFilter: ColorFilter = ColorFilter(color)

    /** Return a 'key' that uniquely identifies this transformation and its parameters. */
    override val cacheKey: String
        get() = colorFilter.describe()

    /**
     * The requested size is ignored, so output always matches the input's dimensions.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val result = Bitmap.createBitmap(input.width, input.height, input.bitmapConfig)
        return colorFilter.transform(input, result)
    }
}
