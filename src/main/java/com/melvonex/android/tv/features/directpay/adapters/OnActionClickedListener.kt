/*
 * Callback for a tapped action, which receives the URL tied to that action.
 */
package com.melvonex.android.tv.features.directpay.adapters

fun interface OnActionClickedListener {
    fun onActionClicked(url: String)
}
