/*
 * A Leanback card that inflates item_tax_view into itself and turns off focus. Because it is not
 * focusable, remote navigation passes over it instead of selecting it.
 */
package com.melvonex.android.tv.features.subscription

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.tv.R

class TaxCardView(context: Context) :
    BaseCardView(context, null, R.style.TextCardStyle) {

    init {
        // Custom layout
        LayoutInflater.from(context).inflate(R.layout.item_tax_view, this)

        // Prevent selection
        isFocusable = false
    }
}
