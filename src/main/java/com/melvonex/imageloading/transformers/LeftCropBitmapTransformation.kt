/*
 * Coil Transformation that keeps the left half of a bitmap, columns 0 until width/2 at full
 * height, so a 101-pixel-wide input gives 50 columns.
 */
package com.melvonex.imageloading.transformers

import android.graphics.Bitmap

import coil.size.Size
import coil.transform.Transformation

class LeftCropBitmapTransformation : Transformation {
    override val cacheKey: String
        get() = "LeftCropBitmapTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return Bitmap.createBitmap(
            input, 0, 0, input.width / 2, input.height
        )
    }

    /**
     * Every instance is equal and hashes from the same constant key, so Coil treats any two as one
     * transformation.
     */
    override fun equals(other: Any?): Boolean {
        return other is LeftCropBitmapTransformation
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }
}
