/*
 * Holds one shared Coil ImageLoader, built lazily from the first Context that asks unless one was
 * set earlier, along with an enable flag; the deprecated enqueue and execute always throw.
 */
package com.melvonex.imageloading

import android.content.Context
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

object Coil {

	private var enabled: Boolean? = null
	private var imageLoader: ImageLoader? = null

	@JvmStatic
	@Synchronized fun enable() {
		enabled = true
	}

	@JvmStatic
	@Synchronized fun isEnabled(): Boolean {
		// Null, meaning enable was never called, reads as false.
		return enabled == true
	}

	@JvmStatic
	@Synchronized fun reset() {
		// Leaves the enabled flag set; the next imageLoader call builds a fresh loader.
		imageLoader = null
	}

	@JvmStatic
	fun imageLoader(context: Context): ImageLoader {
		return imageLoader ?: createImageLoader(context)
	}

	@JvmStatic
	@Synchronized
	fun setImageLoader(imageLoader: ImageLoader) {
		this.imageLoader = imageLoader
	}

	@Deprecated(
		message = "Replace with 'context.imageLoader.enqueue(request)'.",
		replaceWith = ReplaceWith("request.context.imageLoader.enqueue(request)", "coil.imageLoader"),
		level = DeprecationLevel.ERROR)
	@JvmStatic
	fun enqueue(request: ImageRequest): Disposable = error("Unsupported")

	@Deprecated(
		message = "Replace with 'context.imageLoader.execute(request)'.",
		replaceWith = ReplaceWith("request.context.imageLoader.execute(request)", "coil.imageLoader"),
		level = DeprecationLevel.ERROR)
	@JvmStatic
	suspend fun execute(request: ImageRequest): ImageResult = error("Unsupported")

	@Synchronized
	fun createImageLoader(context: Context): ImageLoader {
		// Rechecks under the lock, because imageLoader reads the field unlocked and two callers
		// can both miss.
		imageLoader?.let { return it }
		return ImageLoader(context).also { imageLoader = it }
	}

}
