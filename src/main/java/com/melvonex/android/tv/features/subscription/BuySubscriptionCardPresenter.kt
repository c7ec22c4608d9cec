/*
 * Leanback presenter that gives each view holder a new BuySubscriptionCardView and fills it from
 * SubscriptionItemUiModel items.
 */
package com.melvonex.android.tv.features.subscription

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import javax.inject.Inject

class BuySubscriptionCardPresenter @Inject constructor() : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = BuySubscriptionCardView(parent.context)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Items of other types, and views that are not BuySubscriptionCardView, are left unbound.
        if (item is SubscriptionItemUiModel) {
            (viewHolder.view as? BuySubscriptionCardView)?.apply {
                bind(item)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

}
