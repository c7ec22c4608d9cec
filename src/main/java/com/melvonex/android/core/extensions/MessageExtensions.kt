package com.melvonex.android.core.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Function form of [layoutInflater], for callers that ask the parent for its inflater.
 */
fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * The device's language code, as a function.
 */
fun getSystemLanguageCode(): String = systemLanguageCode

/**
 * Shows a long toast through the application context.
 */
fun showToastMessage(context: Context, message: CharSequence) {
    context.showToast(message, Toast.LENGTH_LONG)
}

/**
 * Shows nothing when the fragment is not attached.
 */
fun showFragmentToastMessage(fragment: Fragment, message: CharSequence) {
    fragment.context?.let { showToastMessage(it, message) }
}

/**
 * Short toast, used for quick debug notes.
 */
fun Context.toast(message: CharSequence) {
    showToast(message, Toast.LENGTH_SHORT)
}

/**
 * Short toast through the application context of [context].
 */
fun showToast(context: Context, message: CharSequence) {
    context.showToast(message, Toast.LENGTH_SHORT)
}

/**
 * Toast from a fragment; nothing when it is not attached.
 */
fun Fragment.showToast(message: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    context?.showToast(message, length)
}

/**
 * [Fragment.showFragmentToast] with the fragment as an argument.
 */
fun showFragmentToast(fragment: Fragment, message: CharSequence) {
    fragment.showFragmentToast(message)
}
