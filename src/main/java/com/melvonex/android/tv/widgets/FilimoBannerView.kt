/*
 * Card that only inflates a fixed banner layout into itself and is not focusable, so D-pad focus
 * passes over it.
 */
package com.melvonex.android.tv.widgets

import android.content.Context
import android.view.LayoutInflater

import androidx.leanback.widget.BaseCardView

import com.melvonex.android.tv.R

class FilimoBannerView(context: Context) :
    BaseCardView(context, null, R.style.TextCardStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_filimo_banner_view, this)
        isFocusable = false
    }
}
