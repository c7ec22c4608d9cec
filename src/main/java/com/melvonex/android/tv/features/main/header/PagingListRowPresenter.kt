/*
 * A list row presenter that lays cards out in a three-row horizontal grid anchored at the theme's
 * start padding. Shadows and Z ordering are turned off, and the row headers are drawn by
 * LocalizableRowHeaderPresenter. The grid settings are applied once per view holder when it is
 * created.
 */
package com.melvonex.android.tv.features.main.header

import android.content.Context
import android.view.ViewGroup

import androidx.leanback.R
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

import com.melvonex.android.tv.features.main.header.views.presenters.LocalizableRowHeaderPresenter

class PagingListRowPresenter : ListRowPresenter() {
    override fun isUsingDefaultShadow(): Boolean {
        return false
    }

    override fun isUsingZOrder(context: Context): Boolean {
        return false
    }

    init {
        headerPresenter = LocalizableRowHeaderPresenter()
        // Every list row this presenter binds is split across three horizontal rows of items.
        setNumRows(3)
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val holder = super.createRowViewHolder(parent)
        val gridView: HorizontalGridView = (holder as ListRowPresenter.ViewHolder).gridView
        // With the percent at 0, the window anchor sits at the grid's left edge plus the fixed
        // pixel offset set next.
        gridView.setWindowAlignmentOffsetPercent(0f)
        val a = parent.context.obtainStyledAttributes(R.styleable.LeanbackTheme)
        // The theme's browsePaddingStart is used as that offset, or 0 if the attribute is missing,
        // so the focused item lines up with the browse padding.
        gridView.setWindowAlignmentOffset(a.getDimensionPixelSize(R.styleable.LeanbackTheme_browsePaddingStart, 0))
        a.recycle()
        // Items are aligned by their own left edge, so a focused card's start meets the window
        // anchor.
        gridView.setItemAlignmentOffsetPercent(0f)
        // Children may draw outside the grid's bounds.
        gridView.setClipChildren(false)
        return holder
    }
}
