/*
 * Sets a view's width from the full system display width, optionally reduced by an offset, and
 * reports whether the view lays out right-to-left.
 */
package com.melvonex.android.tv.core.extensions

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

fun View.fillScreenWidth() {
    // The cast throws if the view has no layout params yet. Reassigning them makes the view lay
    // out again.
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        width = Resources.getSystem().displayMetrics.widthPixels
    }
}

fun View.fillScreenWidthMinusOffset(offset: Int) {
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        // For example, a 1920 px display with an offset of 120 gives a width of 1800 px.
        width = Resources.getSystem().displayMetrics.widthPixels - offset
    }
}

fun View.isRtl(): Boolean {
    return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
}
