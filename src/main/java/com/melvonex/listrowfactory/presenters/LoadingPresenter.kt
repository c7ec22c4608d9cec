package com.melvonex.listrowfactory.presenters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.leanback.widget.Presenter
import com.melvonex.listrowfactory.R

/**
 * A spinner card, the only item of the row shown while the next page of rows loads.
 */
class LoadingPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(createSpinnerCard(parent, R.dimen.loading_card_width, R.dimen.loading_card_height))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = Unit

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}

/**
 * The same spinner as a cell of a grid, shown after the loaded cards while the next page loads.
 */
class LoadingGridItemPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(createSpinnerCard(parent, R.dimen.grid_card_width, R.dimen.grid_card_height))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = Unit

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}

internal fun createSpinnerCard(parent: ViewGroup, widthRes: Int, heightRes: Int): FrameLayout {
    val resources = parent.resources
    return FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            resources.getDimensionPixelSize(widthRes),
            resources.getDimensionPixelSize(heightRes),
        )
        // Not focusable: the spinner is never a place for the selection to land.
        isFocusable = false
        addView(
            ProgressBar(parent.context).apply { isIndeterminate = true },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
    }
}
