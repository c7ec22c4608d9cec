/*
 * Card whose only child is an indeterminate progress bar, sized from a dimension resource and
 * tinted with the primary color.
 */
package com.melvonex.android.tv.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.melvonex.android.tv.R

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class LoadingCardView(context: Context) : FrameLayout(context) {
    /**
     * getDimension returns pixels, which are truncated to Int and used for both the width and the
     * height.
     */
    val itemSize = resources.getDimension(R.dimen.loading_item_size).toInt()

    init {
        MaterialProgressBar(context).apply {
            layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
            isFocusable = true
            isIndeterminate = true
            indeterminateTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_Primary))
            this@LoadingCardView.addView(this)
        }
    }
}
