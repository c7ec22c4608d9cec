package com.melvonex.android.tv.features.detail.extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.leanback.widget.Presenter

/**
 * Null when the holder has no view or the id is absent.
 */
fun <T : View> Presenter.ViewHolder.findHolderView(@IdRes id: Int): T? =
    this.view?.findViewById(id)

/**
 * Becomes visible even when msg is null.
 */
fun TextView.showText(msg: String?) {
    this.text = msg
    this.visibility = View.VISIBLE
}

/**
 * The same as [TextView.showText], for callers that pass the view as an argument.
 */
@JvmName("showTextIn")
fun showText(textView: TextView, text: String?) = textView.showText(text)
