package com.garrinix.android.leanbacktrackselector

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

open class CustomSelectableGuidedActionStylist(context: Context) : GuidedActionsStylist() {

    /**
     * The state_checked entry must come before the empty set. ColorStateList uses the first match,
     * and the empty set matches every state.
     */
    var checkTint =
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.color_Primary),
                ContextCompat.getColor(context, R.color.unchecked_check_box)
            )
        )

    override fun onBindCheckMarkView(vh: ViewHolder, action: GuidedAction) {
        vh.checkmarkView?.imageTintList = checkTint
        super.onBindCheckMarkView(vh, action)
    }
}
