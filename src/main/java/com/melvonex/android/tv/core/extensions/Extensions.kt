/*
 * Small helpers for the TV app: Compose lookups that fetch a ViewModel from the activity's store
 * and report failure as a Result, suspending wrappers that turn an enqueued OkHttp call into a
 * coroutine result, and view, key-code, canvas and fragment shortcuts. activityViewModel unwraps
 * activityViewModelResult, which casts the context to a store owner and delegates to
 * viewModelInStore.
 */
package com.melvonex.android.tv.core.extensions

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.utils.okhttp.ContinuationCallback

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Response

/**
 * Provides store as the local ViewModel owner so viewModel() resolves against it; the inner
 * runCatching captures lookup failures, and the outer one catches the !! failure if result was
 * never set.
 */
@Composable
inline fun <reified T : ViewModel> viewModelInStore(store: ViewModelStoreOwner): Result<T> {
    return runCatching {
        var result: Result<T>? = null
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides store
        ) {
            result = runCatching {
                viewModel<T>()
            }
        }
        result!!.getOrThrow()
    }
}

@Composable
inline fun <reified T : ViewModel> activityViewModel(): T = activityViewModelResult<T>().getOrThrow()

@Composable
inline fun <reified T : ViewModel> activityViewModelResult(): Result<T> {
    return runCatching {
        val local = LocalContext.current
        // The cast does not walk ContextWrapper layers as findActivity does, so a wrapped activity
        // context yields a failed Result.
        val activityOwner = local as? ViewModelStoreOwner
            ?: error("Current context is not a viewModelStoreOwner.")
        // Returns the store lookup result as is; only a missing owner is wrapped here.
        return viewModelInStore<T>(activityOwner)
    }
}

suspend inline fun awaitResponse(call: Call): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(call, continuation)
        call.enqueue(callback)
        // The same callback object gets both the OkHttp result and the coroutine cancellation.
        continuation.invokeOnCancellation(callback)
    }
}

suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = ContinuationCallback(this, continuation)
    enqueue(callback)
    continuation.invokeOnCancellation(callback)
}

internal fun Canvas.drawBitmapInRect(
    bitmap: Bitmap,
    rect: RectF
) {
    // A null source rect draws the whole bitmap scaled into rect, with no paint.
    drawBitmap(bitmap, null, rect, null)
}

/**
 * Unwraps ContextWrapper layers recursively; an Application context ends at its non-wrapper base
 * and returns null.
 */
internal fun Context.findActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Int.isDpadLeft(): Boolean = this == KeyEvent.KEYCODE_DPAD_LEFT

@Suppress("NOTHING_TO_INLINE")
internal inline fun Int.isDpadRight(): Boolean = this == KeyEvent.KEYCODE_DPAD_RIGHT

internal fun FragmentActivity.clearFragmentBackStack() {
    // Pops every back stack entry synchronously; the returned flag is ignored, so an empty stack
    // is a no-op.
    supportFragmentManager.popBackStackImmediate(
        null,
        FragmentManager.POP_BACK_STACK_INCLUSIVE
    )
}

internal fun GuidedStepSupportFragment.applyHeaderBackground() {
    // Does nothing while the fragment has no view; requireContext is only reached once the root
    // view is found.
    view?.findViewById<View>(R.id.action_fragment_root)?.setBackgroundColor(
        ContextCompat.getColor(requireContext(), R.color.all_header_background_color)
    )
}
