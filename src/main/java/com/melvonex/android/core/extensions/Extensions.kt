/*
 * Small helpers on Context, Fragment, coroutine scopes and LiveData for messages, toasts, locale,
 * debug-user and device checks, periodic loops and typefaces. Resource variants resolve the string
 * and then delegate to their text overload. Fragment variants do nothing when the fragment has no
 * context.
 */
package com.melvonex.android.core.extensions

import android.app.ActivityManager
import android.content.Context
import android.graphics.Typeface
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.melvonex.android.core.R
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

fun Context.showMessageResource(@StringRes msgResId: Int, length: Int = Toast.LENGTH_SHORT) {
    val msg = getString(msgResId)
    this.showMessage(msg, length)
}

// Intentionally shows nothing.
fun Context.showMessage(msg: CharSequence, length: Int = Toast.LENGTH_SHORT) {
}

val systemLanguageCode: String
    get() {
        val code = Locale.getDefault().language
        Timber.d("getSystemLanguageCode()=[%s]", code)
        return code
    }

fun Throwable.isUnknownHostException() = this is UnknownHostException

/**
 * The username is lowercased but the array entries are not, so entries must be lowercase to match;
 * a null username gives false.
 */
fun Context.isDebuggableUser(username: String?) =
    this.resources.getStringArray(R.array.debuggable_users)
        .contains(username?.lowercase())

/**
 * All four must hold: not a low-RAM device, at least 3 GiB total (3 × 1024³ = 3,221,225,472
 * bytes), a heap class of at least 128 MB, and at least four cores. A missing ActivityManager
 * gives false.
 */
fun Context.isHighEndDevice(): Boolean {
    val activityManager = ContextCompat.getSystemService(this, ActivityManager::class.java)
        ?: return false

    val info = ActivityManager.MemoryInfo().apply { activityManager.getMemoryInfo(this) }

    val isHighEndDevice = !activityManager.isLowRamDevice &&
            info.totalMem >= 3L * 1024 * 1024 * 1024 &&
            activityManager.memoryClass >= 128 &&
            Runtime.getRuntime().availableProcessors() >= 4

    return isHighEndDevice
}

/**
 * The action runs at once, then after each repeatMillis wait. The loop stops when the action
 * returns false or the job is cancelled.
 */
fun CoroutineScope.launchPeriodic(
    repeatMillis: Long,
    action: suspend () -> Boolean,
): Job = launch {
    while (isActive) {
        if (action().not()) {
            break
        }
        delay(repeatMillis)
    }
}

fun Context.loadTypefaceFromResource(@StringRes typefacePathResId: Int): Typeface? {
    val typefacePath = getString(typefacePathResId)
    return loadTypeface(typefacePath)
}

fun Context.loadTypeface(typefacePath: String): Typeface? {
    return TypefaceUtils.load(assets, typefacePath)
}

fun currentTimeMillis(): Long {
    return System.currentTimeMillis()
}

/**
 * Setting the current value again makes observers receive it again; the value setter requires the
 * main thread.
 */
fun <T> MutableLiveData<T>.reemitValue() {
    this.value = this.value
}

fun Context.showToastResource(@StringRes msgResId: Int, length: Int = Toast.LENGTH_SHORT) {
    val msg = getString(msgResId)
    showToast(msg, length)
}

/**
 * Uses the application context, so the toast holds no reference to an Activity.
 */
fun Context.showToast(msg: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this.applicationContext, msg, length).show()
}

fun Fragment.showFragmentToastResource(@StringRes msgResId: Int, length: Int = Toast.LENGTH_SHORT) {
    context?.applicationContext?.showToastResource(msgResId, length)
}

fun Fragment.showFragmentToast(msg: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    context?.applicationContext?.showToast(msg, length)
}
