/*
 * Shows a list of pay-info buttons, one row per button. The single click listener given to the
 * constructor is handed to every bound row, so a tap reports that button's URL.
 * DirectPayActionDiffCallback decides which rows change when a new list is submitted.
 */
package com.melvonex.android.tv.features.directpay.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.tv.features.directpay.diffcallbacks.DirectPayActionDiffCallback
import com.melvonex.android.tv.features.directpay.viewholders.DirectPayActionViewHolder

class DirectPayActionsAdapter(private val onActionClickedListener: OnActionClickedListener) :
    ListAdapter<DirectPayInfo.PayInfo.Button, DirectPayActionViewHolder>(
        DirectPayActionDiffCallback,
    ) {
    override fun onBindViewHolder(
        holder: DirectPayActionViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position), onActionClickedListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DirectPayActionViewHolder = DirectPayActionViewHolder.create(parent)
}
