/*
 * Hides the soft keyboard for an Activity or, through its host Activity, for a Fragment.
 */
package com.norteto.baseandroid.extensions

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    val manager = ContextCompat.getSystemService(
        this,
        InputMethodManager::class.java
    )
    val focus = currentFocus
    // Nothing happens without a focused view, whose window token is needed, or without the input
    // service.
    if (focus != null && manager != null) {
        manager.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}

fun Fragment.hideKeyboardFromFragment() = requireActivity().hideKeyboard()
