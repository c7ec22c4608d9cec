/*
 * Spaces the purchase-way rows apart and paints a gradient divider in the gap between neighbouring
 * rows. getItemOffsets adds spacing_large above and below each row, and onDraw uses that same
 * dimension to place the divider, so both must read the same value.
 */
package com.melvonex.android.tv.features.directpay.adapters

import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.tv.R

class DirectPayPurchaseWaysItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView,
    ) {
        outRect.set(
            0,
            parent.context.resources.getDimensionPixelSize(R.dimen.spacing_large),
            0,
            parent.context.resources.getDimensionPixelSize(R.dimen.spacing_large),
        )
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
    ) {
        // If the drawable cannot be loaded, no divider is drawn but the spacing stays.
        val drawable =
            ContextCompat.getDrawable(parent.context, R.drawable.gradient_direct_pay_way_divider)
                ?: return
        val offset = parent.context.resources.getDimensionPixelSize(R.dimen.spacing_large)
        val left = 0
        val right = parent.width
        val childCount = parent.childCount
        // Draw a divider below every child except the last one
        for (i in 0 until childCount - 1) {
            val view = parent.getChildAt(i)
            // A row has spacing_large below it and the next row has it above. With 16 px, the
            // divider starts 16 px under the row, halfway into the 32 px gap.
            val top = view.bottom + offset
            drawable.setBounds(left, top, right, top + parent.context.resources.getDimensionPixelSize(R.dimen.size_item_direct_pay_way_divider_height))
            drawable.draw(c)
        }
    }
}
