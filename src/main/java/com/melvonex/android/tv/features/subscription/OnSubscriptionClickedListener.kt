/*
 * Adapts Leanback's generic row click callback to a typed lambda that fires only for
 * SubscriptionItemUiModel items. Null items and items of any other type are ignored. The view
 * holders and the row are not passed on.
 */
package com.melvonex.android.tv.features.subscription

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

class OnSubscriptionClickedListener(
	val onItemClicked: (SubscriptionItemUiModel) -> Unit,
) : OnItemViewClickedListener {
	override fun onItemClicked(
		itemViewHolder: Presenter.ViewHolder?,
		item: Any?,
		rowViewHolder: RowPresenter.ViewHolder?,
		row: Row?,
	) {
		(item as? SubscriptionItemUiModel)?.let(onItemClicked)
	}
}
