/*
 * Lists purchase steps, each given as a plain string, and numbers them by their place in the list.
 */
package com.melvonex.android.tv.features.directpay.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.melvonex.android.tv.features.directpay.diffcallbacks.DirectPayPurchaseStepDiffCallback
import com.melvonex.android.tv.features.directpay.viewholders.DirectPayPurchaseStepViewHolder

class DirectPayPurchaseStepAdapter :
    ListAdapter<String, DirectPayPurchaseStepViewHolder>(
        DirectPayPurchaseStepDiffCallback,
    ) {
    override fun onBindViewHolder(
        holder: DirectPayPurchaseStepViewHolder,
        position: Int,
    ) {
        // The number is one-based: position 0 shows "1" and position 2 shows "3". Because it comes
        // from the position, reordering the list renumbers the steps.
        holder.bind((position + 1).toString(), getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DirectPayPurchaseStepViewHolder = DirectPayPurchaseStepViewHolder.create(parent)
}
