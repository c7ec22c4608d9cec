/*
 * Extension helpers that show a TextView's text and slide a view horizontally in from, or out to,
 * the right edge of its root view. The slide helpers return the ViewPropertyAnimator so callers
 * can chain or start it.
 */
package com.melvonex.android.tv.utils

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.TextView

fun TextView.showText(text: String) {
    // Empty text returns early, so the previous text and visibility stay as they were.
    if (text.isEmpty()) return
    this.text = text
    visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
}


fun View.slideInAnimation(
    animatorInterpolator: Interpolator = DecelerateInterpolator(),
): ViewPropertyAnimator {
    // The view first jumps one root-width to the right so the slide starts off screen; it becomes
    // visible only when the animation starts.
    translationX = rootView.width.toFloat()
    return animate().translationX(0f)
        .setInterpolator(animatorInterpolator)
        .withStartAction {
            visibility = View.VISIBLE
        }
}

fun View.slideOutAnimation(
    animatorInterpolator: Interpolator = AnticipateOvershootInterpolator(),
): ViewPropertyAnimator {
    return animate()
        .translationX(rootView.width.toFloat())
        .setInterpolator(animatorInterpolator)
        .setDuration(600L)
        .withEndAction {
            visibility = View.GONE
        }
}
