/*
 * Wraps Coil request building and a shared image loader behind extension functions for views,
 * contexts and the application. setupImageLoader builds a configured loader and hands it to
 * Coil.setImageLoader, and the other functions reach a loader through Context.imageLoader, which
 * asks Coil for one. loadImage and enqueue build a request from optional error, placeholder, size,
 * transform and cache settings, then pass it to enqueueRequest, which either enqueues it or, when
 * Coil.isEnabled is true, enqueues a 1x1 copy. createRequest only builds a request and leaves
 * running it to the caller, while fetchBitmap runs one directly and suspends until it finishes.
 */
package com.melvonex.imageloading

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver
import coil.util.CoilUtils
import coil.util.DebugLogger
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Called with the placeholder when a load starts or with the error drawable when it fails; either
 * may be null when none was configured, unlike the non-null drawable passed on success.
 */
public typealias OnImageRequestListener = (Drawable?) -> Unit

/**
 * Cancels the request Coil has attached to this view, so a late result is not written into a view
 * that has since been reused.
 */
public fun ImageView.disposeImage() {
    CoilUtils.dispose(this)
}

/**
 * Builds but does not run a request; the caller must enqueue or execute it. When composeTarget is
 * true no target is set, so onStart, onError and onSuccess are never called from here; when
 * imageViewTarget is given, the image goes into that view and the three callbacks are not used
 * either.
 */
public fun createRequest(
    context: Context,
    url: Any?,
    @DrawableRes errorDrawableId: Int? = null,
    @DrawableRes placeholderDrawableId: Int? = null,
    allowHardware: Boolean = true,
    crossfade: Boolean = false,
    cacheAll: Boolean = false,
    width: Int? = null,
    height: Int? = null,
    transforms: List<Transform> = emptyList(),
    imageViewTarget: ImageView? = null,
    composeTarget: Boolean = false,
    onStart: OnImageRequestListener = {},
    onError: OnImageRequestListener = {},
    onSuccess: (Drawable) -> Unit = {},
): ImageRequest =
    ImageRequest.Builder(context)
        .data(url)
        .allowHardware(allowHardware)
        .crossfade(crossfade)
        .apply {
            if (errorDrawableId != null) {
                error(errorDrawableId)
            }
            if (placeholderDrawableId != null) {
                placeholder(placeholderDrawableId)
            }
            // Size is fixed only when both sides are given: width = 200 with height = null sets
            // nothing and leaves Coil's default size resolution in place.
            if (width != null && height != null) {
                size(width, height)
            }

            // toCoilTransformations maps the module's Transform list, and an empty result is
            // skipped so the builder's transformation list is left untouched.
            val transformations = transforms.toCoilTransformations()
            if (transformations.isNotEmpty()) {
                this.transformations(transformations)
            }

            if (!composeTarget) {
                if (imageViewTarget != null) {
                    target(imageViewTarget)
                } else {
                    target(
                        object : coil.target.Target {
                            override fun onStart(placeholder: Drawable?) {
                                onStart.invoke(placeholder)
                            }

                            override fun onSuccess(result: Drawable) {
                                onSuccess.invoke(result)
                            }

                            override fun onError(error: Drawable?) {
                                onError.invoke(error)
                            }
                        },
                    )
                }
            }
            // Turns on disk, memory and network caching together; with cacheAll false the policies
            // stay at the builder's defaults.
            if (cacheAll) {
                diskCachePolicy(CachePolicy.ENABLED)
                memoryCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
            }
        }.build()

/**
 * Resets the image loader held by [Coil].
 */
public fun resetImageLoader() {
    Coil.reset()
}

/**
 * Loads into callbacks rather than a view: hardware bitmaps are always allowed, crossfade is off
 * and no placeholder can be set. The request goes through enqueueRequest, so it is reduced to 1x1
 * when Coil.isEnabled is true.
 */
public fun Context.enqueue(
    url: String?,
    @DrawableRes errorDrawableId: Int? = null,
    width: Int? = null,
    height: Int? = null,
    transforms: List<Transform> = emptyList(),
    onStart: OnImageRequestListener = {},
    onError: OnImageRequestListener = {},
    onSuccess: (Drawable) -> Unit = {},
) {
    val request =
        ImageRequest
            .Builder(this)
            .data(url)
            .allowHardware(true)
            .crossfade(false)
            .apply {
                if (errorDrawableId != null) {
                    error(errorDrawableId)
                }
                if (width != null && height != null) {
                    size(width, height)
                }

                val transformations = transforms.toCoilTransformations()
                if (transformations.isNotEmpty()) {
                    this.transformations(transformations)
                }
                target(
                    object : coil.target.Target {
                        override fun onStart(placeholder: Drawable?) {
                            onStart.invoke(placeholder)
                        }

                        override fun onSuccess(result: Drawable) {
                            onSuccess.invoke(result)
                        }

                        override fun onError(error: Drawable?) {
                            onError.invoke(error)
                        }
                    },
                )
            }.build()
    enqueueRequest(request)
}

/**
 * Enqueues [request] on the shared image loader. When [Coil.isEnabled] reports true,
 * loading is skipped: the request is still enqueued, but rebuilt at a 1x1 size.
 */
private fun Context.enqueueRequest(request: ImageRequest) {
    // Only the size changes: newBuilder keeps the data, target and other options, so the callbacks
    // still fire, but for an image decoded at the 1x1 size.
    if (Coil.isEnabled()) {
        Timber.i("Skipping image loading...")
        val cacheOnly =
            request
                .newBuilder()
                .size(1, 1)
                .build()
        imageLoader().enqueue(cacheOnly)
        // Returning here keeps the original full-size request from also being enqueued.
        return
    }
    Timber.d(
        "enqueueRequest=%s",
        request.data,
    )
    imageLoader().enqueue(request)
}

/**
 * WARNING: this method is a "suspend" method, use this just if it is absolutely necessary,
 * otherwise use [enqueue]
 */
public suspend fun Context.fetchBitmap(
    url: String,
    width: Int? = null,
    height: Int? = null,
    transforms: List<Transform> = emptyList(),
): Bitmap {
    // Unlike enqueue and loadImage, this does not go through enqueueRequest, so the Coil.isEnabled
    // check and the 1x1 reduction do not apply here.
    val request =
        ImageRequest
            .Builder(this)
            .data(url)
            .allowHardware(true)
            .crossfade(false)
            .apply {
                if (width != null && height != null) {
                    size(width, height)
                }

                val transformations = transforms.toCoilTransformations()
                if (transformations.isNotEmpty()) {
                    this.transformations(transformations)
                }
                // The target's callbacks are empty; the bitmap is read from the value that execute
                // returns.
                target(
                    object : coil.target.Target {
                        override fun onStart(placeholder: Drawable?) {
                        }

                        override fun onSuccess(result: Drawable) {
                        }

                        override fun onError(error: Drawable?) {
                        }
                    },
                )
            }.build()

    // execute suspends until the load ends. The casts assume a successful load that decoded to a
    // BitmapDrawable; an error result or another drawable type makes a cast throw
    // ClassCastException.
    val result = imageLoader().execute(request)
    return (((result as SuccessResult).drawable as BitmapDrawable).bitmap)
}

/**
 * Each call asks Coil for the loader using this context; nothing is kept here between calls.
 */
public fun Context.imageLoader(): ImageLoader = Coil.imageLoader(context = this)

/**
 * Loads url straight into this view as the request target, with the same error, placeholder, size,
 * transform and cache options as createRequest.
 */
public fun ImageView.loadImage(
    url: Any?,
    @DrawableRes errorDrawableId: Int? = null,
    @DrawableRes placeholderDrawableId: Int? = null,
    allowHardware: Boolean = true,
    width: Int? = null,
    height: Int? = null,
    crossfade: Boolean = false,
    cacheAll: Boolean = false,
    transforms: List<Transform> = emptyList(),
    useViewSizeResolver: Boolean = false,
    onStart: OnImageRequestListener = {},
    onError: OnImageRequestListener = {},
    onSuccess: (Drawable) -> Unit = {},
) {
    val request =
        ImageRequest
            .Builder(context)
            .data(url)
            .allowHardware(allowHardware)
            .crossfade(crossfade)
            .apply {
                if (errorDrawableId != null) {
                    error(errorDrawableId)
                }
                if (placeholderDrawableId != null) {
                    placeholder(placeholderDrawableId)
                }
                if (width != null && height != null) {
                    size(width, height)
                }

                val transformations = transforms.toCoilTransformations()
                if (transformations.isNotEmpty()) {
                    this.transformations(transformations)
                }
                target(this@loadImage)
                if (cacheAll) {
                    diskCachePolicy(CachePolicy.ENABLED)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                }
            }.build()

    // The view size resolver replaces any size set from width and height, because the later size
    // call on the new builder wins: with width = 100, height = 100 and useViewSizeResolver true,
    // the view's measured size is used instead.
    if (useViewSizeResolver) {
        val request =
            request
                .newBuilder()
                .size(ViewSizeResolver(this))
                .build()
        context.enqueueRequest(request)
    } else {
        context.enqueueRequest(request)
    }
}

/**
 * Builds the shared loader and installs it through Coil.setImageLoader. isLowPerformance lets Coil
 * use RGB_565 bitmaps, which take 2 bytes per pixel instead of 4 for images without alpha, and
 * debug adds a logger.
 */
public fun Application.setupImageLoader(
    isLowPerformance: Boolean,
    debug: Boolean,
) {
    val imageLoader =
        ImageLoader
            .Builder(this)
            .components(
                ComponentRegistry
                    .Builder()
                    .add(SvgDecoder.Factory())
                    .build(),
            ).allowRgb565(isLowPerformance)
            // Set the max size to 25% of the app's available memory.
            .memoryCache {
                MemoryCache
                    .Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }.diskCache {
                // The disk cache lives in cacheDir/image_cache and is capped at 2 percent (0.02)
                // of disk space. Fetching is limited to 8 parallel IO tasks and decoding to 2, so
                // at most two images decode at once.
                DiskCache
                    .Builder()
                    .directory(this.cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }.fetcherDispatcher(Dispatchers.IO.limitedParallelism(8))
            .decoderDispatcher(Dispatchers.IO.limitedParallelism(2))
            .apply {
                if (debug) {
                    logger(DebugLogger())
                }
            }.build()

    Coil.setImageLoader(imageLoader)
}
