/*
 * Parses a color string into an int, logging and returning null instead of throwing.
 */
package com.melvonex.android.core.extensions

import android.graphics.Color
import timber.log.Timber

fun String.parseColorOrNull(): Int? = try {
    Color.parseColor(this)
} catch (e: Exception) {
    Timber.d("While parsing color ${e.message}")
    null
}
