/*
 * Renders Comment items as CommentCardView cards in a Leanback row. Each view is built with the
 * given layout and typeface helper, and binding ignores any item that is not a Comment.
 */
package com.melvonex.android.tv.ui.adapters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.leanback.widget.Presenter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.Comment
import com.melvonex.android.tv.widgets.CommentCardView

class CommentCardPresenter(
    @LayoutRes val itemLayout: Int = R.layout.text_icon_card,
    private val typefaceHelper: TypefaceHelper,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        return ViewHolder(CommentCardView(context, itemLayout, typefaceHelper))
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?,
    ) {
        // When the item is not a Comment, or the view is not a CommentCardView, nothing is bound,
        // so a recycled card keeps whatever it showed before.
        if (item is Comment) {
            (viewHolder.view as? CommentCardView)?.bindComment(item)
        }
    }

    /**
     * Nothing is cleared on unbind; the card keeps its last comment until the next bind overwrites
     * it.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        // Do nothing
    }
}
