package com.melvonex.android.tv.features.directpay.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo

/**
 * A purchase way is known by its title; its content also covers the steps.
 */
object DirectPayPurchaseWayDiffCallback : DiffUtil.ItemCallback<DirectPayInfo.Guide.PurchaseWay>() {
    override fun areItemsTheSame(
        oldItem: DirectPayInfo.Guide.PurchaseWay,
        newItem: DirectPayInfo.Guide.PurchaseWay,
    ): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(
        oldItem: DirectPayInfo.Guide.PurchaseWay,
        newItem: DirectPayInfo.Guide.PurchaseWay,
    ): Boolean = oldItem == newItem
}
