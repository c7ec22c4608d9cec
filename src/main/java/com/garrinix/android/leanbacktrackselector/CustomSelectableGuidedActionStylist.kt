package com.garrinix.android.leanbacktrackselector

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

open class CustomSelectableGuidedActionStylist() : GuidedActionsStylist() {

    /** For subclasses made with a context; the colours come from the list's own context. */
    constructor(@Suppress("UNUSED_PARAMETER") context: Context) : this()

    /**
     * The state_checked entry must come before the empty set. ColorStateList uses the first match,
     * and the empty set matches every state. Read in onCreateView: leanback 1.0.0 makes the
     * stylists in the fragment's constructor, before the fragment has a context.
     */
    lateinit var checkTint: ColorStateList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val context = inflater.context
        checkTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.color_Primary),
                ContextCompat.getColor(context, R.color.unchecked_check_box)
            )
        )
        return super.onCreateView(inflater, container)
    }

    override fun onBindCheckMarkView(vh: ViewHolder, action: GuidedAction) {
        vh.checkmarkView?.imageTintList = checkTint
        super.onBindCheckMarkView(vh, action)
    }
}
