/*
 * Item decoration for search history rows that adds top spacing to every item and draws a divider
 * drawable below each visible child except the last.
 */
package com.melvonex.android.tv.utils.itemDecoration

import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.tv.R

class SearchHistoryItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView
    ) {
        // Every item gets a top offset of margin_normal and no left, right or bottom offset.
        outRect.set(
            0,
            parent.context.resources.getDimension(R.dimen.margin_normal).toInt(),
            0,
            0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        // If the drawable cannot be loaded, nothing is drawn.
        val divider = ContextCompat.getDrawable(
            parent.context,
            R.drawable.shape_recycler_view_divider
        ) ?: return

        val dividerMargin = parent.context.resources
            .getDimension(R.dimen.margin_large)
            .toInt()

        val dividerHeight = parent.context.resources
            .getDimension(R.dimen.margin_small).toInt()
        val left = dividerMargin
        val right = parent.width - dividerMargin
        // Skipping the last child means 5 visible children get 4 dividers, and 0 or 1 children get
        // none.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The divider starts margin_small below the child's bottom, is as tall as the
            // drawable's intrinsic height, and is inset by margin_large on both sides.
            val top: Int = child.bottom + dividerHeight
            val bottom: Int = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
