/*
 * Shows each purchase way of a guide as one row, and each row's holder builds its own nested list
 * of steps from the way it is given. DirectPayPurchaseWayDiffCallback decides which rows are the
 * same and which changed when a new list is submitted.
 */
package com.melvonex.android.tv.features.directpay.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.tv.features.directpay.diffcallbacks.DirectPayPurchaseWayDiffCallback
import com.melvonex.android.tv.features.directpay.viewholders.DirectPayPurchaseWayViewHolder

class DirectPayPurchaseWayAdapter :
    ListAdapter<DirectPayInfo.Guide.PurchaseWay, DirectPayPurchaseWayViewHolder>(
        DirectPayPurchaseWayDiffCallback,
    ) {
    override fun onBindViewHolder(
        holder: DirectPayPurchaseWayViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DirectPayPurchaseWayViewHolder = DirectPayPurchaseWayViewHolder.create(parent)
}
