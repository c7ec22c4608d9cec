/*
 * Coil Transformation that keeps the right half of a bitmap. Every instance is equal and hashed
 * from one constant key.
 */
package com.melvonex.imageloading.transformers

import android.graphics.Bitmap

import coil.size.Size
import coil.transform.Transformation

class RightCropBitmapTransformation : Transformation {
    override val cacheKey: String
        get() = "RightCropBitmapTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // With integer halving, a 101-pixel width starts the copy at column 50 and takes 50
        // columns, so column 100 is dropped.
        val width = input.width / 2
        return Bitmap.createBitmap(
            input, width, 0, width, input.height, null, false
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is RightCropBitmapTransformation
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }
}
