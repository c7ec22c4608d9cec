/*
 * Coil Transformation that allocates a square bitmap whose side is the input's shorter dimension
 * and lets the given Transformer fill it. The cache key comes from that Transformer's describe().
 */
package com.melvonex.imageloading.transformers

import android.graphics.Bitmap

import coil.size.Size
import coil.transform.Transformation

import kotlin.math.min

class CropSquareTransformation @JvmOverloads constructor(
    private val transformer: Transformer = CropSquare()
) : Transformation {

    override val cacheKey: String
        get() = transformer.describe()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // A 400×300 input yields a 300×300 destination.
        val shortest = min(input.width, input.height)
        val bitmap = Bitmap.createBitmap(shortest, shortest, input.bitmapConfig)
        return transformer.transform(input, bitmap)
    }
}
