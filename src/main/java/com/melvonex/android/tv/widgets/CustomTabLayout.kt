/*
 * Leanback tab bar that narrows the focus candidates during vertical moves, while every other
 * direction keeps the default focus search.
 */
package com.melvonex.android.tv.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.leanback.tab.LeanbackTabLayout

class CustomTabLayout(context: Context, attr: AttributeSet) :
    LeanbackTabLayout(context, attr) {
    override fun addFocusables(
        @SuppressLint("ConcreteCollection") views: ArrayList<View>,
        direction: Int,
        focusableMode: Int
    ) {
        // The tab strip is expected at child 0. If child 0 is not a LinearLayout or has no
        // children, the default focus search runs instead.
        val tabStrip = getChildAt(0) as? LinearLayout
        when {
            // Vertical focus entering the tab bar always lands on the first tab
            (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) && tabStrip != null && tabStrip.childCount > 0 -> tabStrip.getChildAt(
                0
            )?.let {
                views.add(
                    it
                )
            }
            else -> super.addFocusables(views, direction, focusableMode)
        }
    }
}
