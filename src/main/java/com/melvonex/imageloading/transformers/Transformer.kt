package com.melvonex.imageloading.transformers

import android.graphics.Bitmap

/**
 * describe() serves as a cache key. It must change whenever the output would.
 */
abstract class Transformer {

    /**
     * Returns a key used uniquely identify this transformation and its parameters.
     */
    abstract fun describe(): String

    /**
     * Perform the transformation.
     */
    abstract fun transform(source: Bitmap, destination: Bitmap): Bitmap

    /**
     * Returns the name of this implementation.
     */
    fun className() = javaClass.name
}
