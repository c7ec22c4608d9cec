/*
 * View extensions that fade or scale views in and out with ViewPropertyAnimator. Visibility
 * changes happen inside start or end actions, so a faded-out view becomes GONE after its fade and
 * a faded-in view becomes VISIBLE before it. toggleVisibilityWithFade picks between the two fades.
 */
package com.melvonex.android.tv.commons

import android.view.View
import android.widget.TextView

fun TextView.changeTextWithFadeAnimation(newText: String) {
    this
        .animate()
        .alpha(0f)
        .withEndAction {
            // The text is swapped while the view is invisible, and then it fades back in.
            text = newText
            animate().alpha(1f).start()
        }
        .start()
}

fun View.fadeToGone(duration: Long = 250L, startDelay: Long = 0L) {
    // An already gone view is skipped, so the end action does not run again.
    if(visibility == View.GONE) return
    animate()
        .alpha(0f)
        .setStartDelay(startDelay)
        .withEndAction {
            // fadeToVisible's start action restores this zero scale to 1.
            scaleX = 0f
            scaleY = 0f
            visibility = View.GONE
        }
        .setDuration(duration)
        .start()
}

fun View.fadeToVisible(duration: Long = 250L, startDelay: Long = 0L) {
    if (visibility == View.VISIBLE && alpha == 1f) {
        // A fade-out asked for in this frame has not started yet; cancelling it keeps the view.
        animate().cancel()
        return
    }
    animate()
        .alpha(1f)
        .setStartDelay(startDelay)
        .withStartAction {
            scaleX = 1f
            scaleY = 1f
            // Alpha is reset to 0, so a partly faded view restarts its fade from fully
            // transparent.
            alpha = 0f
            visibility = View.VISIBLE
        }
        .setDuration(duration)
        .start()
}

fun View.toGoneWithScaleAnimation() {
    animate()
        .scaleX(0f)
        .scaleY(0f)
        .withEndAction {
            visibility = View.GONE

        }
        .start()
}

fun View.toVisibleWithScaleAnimation() {
    animate()
        .scaleX(1f)
        .scaleY(1f)
        .withStartAction {
            visibility = View.VISIBLE
        }
}
fun View.toggleVisibilityWithFade(isVisible: Boolean, duration: Long = 250L, startDelay: Long = 0L) {
    if (isVisible) fadeToVisible(duration, startDelay) else fadeToGone(duration, startDelay)
}
