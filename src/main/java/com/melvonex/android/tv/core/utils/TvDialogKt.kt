/*
 * Builds a `MaterialDialog` for a fragment but does not show it, so the caller must call `show()`.
 * It has one positive button, which is focused and dismisses the dialog after it runs the
 * callback.
 */
package com.melvonex.android.tv.core.utils

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.widgets.setTypefaceHelper

fun Fragment.dialog(
    title: String? = null,
    content: String,
    cancelable: Boolean = true,
    typefaceHelper: TypefaceHelper? = null,
    positiveText: String = getString(R.string.ok),
    onPositiveClicked: () -> Unit = {},
): MaterialDialog {
    // `requireContext()` throws if the fragment is not attached, so call this only while it is.
    val builder = MaterialDialog.Builder(requireContext())
    builder.content(content)
        .cancelable(cancelable)
        .positiveText(positiveText)
        .positiveFocus(true)
        .autoDismiss(true)
        .onPositive { dialog, which ->
            onPositiveClicked()
        }
    // The typeface and title are applied only when they are non-null, so omitting the title gives
    // a dialog with content only.
    typefaceHelper?.let { builder.setTypefaceHelper(it) }
    title?.let { builder.title(it) }
    return builder.build()
}
