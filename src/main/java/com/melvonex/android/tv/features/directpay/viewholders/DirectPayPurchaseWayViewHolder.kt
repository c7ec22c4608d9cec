/*
 * Binds one purchase way into its row and fills the row's inner steps list from the way's step
 * strings, so each way shows its own numbered steps.
 */
package com.melvonex.android.tv.features.directpay.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.core.extensions.getLayoutInflater
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.tv.databinding.ItemDirectPayPurchaseWayBinding
import com.melvonex.android.tv.features.directpay.adapters.DirectPayPurchaseStepAdapter

class DirectPayPurchaseWayViewHolder(
    private val binding: ItemDirectPayPurchaseWayBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(way: DirectPayInfo.Guide.PurchaseWay) {
        binding.purchaseWay = way
        // A fresh step adapter is made on every bind, so a recycled row never keeps the steps of
        // the way it showed before. The new adapter starts empty, so way.steps is diffed against
        // nothing.
        binding.steps.adapter =
            DirectPayPurchaseStepAdapter().apply {
                submitList(way.steps)
            }
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): DirectPayPurchaseWayViewHolder {
            val binding =
                ItemDirectPayPurchaseWayBinding
                    .inflate(parent.getLayoutInflater(), parent, false)
            return DirectPayPurchaseWayViewHolder(binding)
        }
    }
}
