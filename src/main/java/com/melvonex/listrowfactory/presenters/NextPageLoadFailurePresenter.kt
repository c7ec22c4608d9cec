/*
 * Two presenters, one for rows and one for grids, share the same failure card and differ only in
 * the width and height dimens. createFailureCard builds a centred, white-text TextView with a
 * retry icon above the text. bindFailureCard writes the bound NextPageLoadFailure's message
 * followed by the try-again label.
 */
package com.melvonex.listrowfactory.presenters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.listrows.NextPageLoadFailure

/**
 * A focusable card telling that the next page failed to load; clicking it retries (the fragment's
 * click listener sees the NextPageLoadFailure item).
 */
class NextPageLoadFailurePresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(createFailureCard(parent, R.dimen.loading_card_width, R.dimen.loading_card_height))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) =
        bindFailureCard(viewHolder.view as TextView, item)

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}

/**
 * The failure card as a cell of a grid.
 */
class NextPageLoadFailureGridItemPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(createFailureCard(parent, R.dimen.grid_card_width, R.dimen.grid_card_height))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) =
        bindFailureCard(viewHolder.view as TextView, item)

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}

private fun createFailureCard(parent: ViewGroup, widthRes: Int, heightRes: Int): TextView {
    val resources = parent.resources
    return TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            resources.getDimensionPixelSize(widthRes),
            resources.getDimensionPixelSize(heightRes),
        )
        gravity = Gravity.CENTER
        // Unlike the spinner card, this card is focusable, so the selection can land on it and it
        // can be clicked to retry.
        isFocusable = true
        isFocusableInTouchMode = true
        setTextColor(ContextCompat.getColor(context, R.color.white))
        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corner_item_more)
        // The drawable goes in the top slot, so the retry icon sits above the text.
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_retry, 0, 0)
    }
}

private fun bindFailureCard(view: TextView, item: Any?) {
    // An item that is not a NextPageLoadFailure, or a null message, gives an empty string here.
    val message = (item as? NextPageLoadFailure)?.message?.resolve(view.context).orEmpty()
    val retry = view.context.getString(R.string.try_again)
    // For example, the message "No connection" gives two lines: "No connection", then the
    // try-again text. An empty message gives the try-again text alone.
    view.text = if (message.isEmpty()) retry else "$message\n$retry"
}
