package com.melvonex.android.tv.features.subscription

import androidx.leanback.widget.DiffCallback

/**
 * A package is the same item when it leads to the same payment; its content is the same when
 * every shown field is equal.
 */
object BuySubscriptionModelDiffCallback : DiffCallback<SubscriptionItemUiModel>() {
    override fun areItemsTheSame(
        oldItem: SubscriptionItemUiModel,
        newItem: SubscriptionItemUiModel,
    ): Boolean = oldItem.paymentLink == newItem.paymentLink && oldItem.title == newItem.title

    override fun areContentsTheSame(
        oldItem: SubscriptionItemUiModel,
        newItem: SubscriptionItemUiModel,
    ): Boolean = oldItem == newItem
}
