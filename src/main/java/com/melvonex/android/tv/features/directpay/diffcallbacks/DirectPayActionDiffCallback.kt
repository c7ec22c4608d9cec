package com.melvonex.android.tv.features.directpay.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo

/**
 * A pay button is the same item when it calls the same address.
 */
object DirectPayActionDiffCallback : DiffUtil.ItemCallback<DirectPayInfo.PayInfo.Button>() {
    override fun areItemsTheSame(
        oldItem: DirectPayInfo.PayInfo.Button,
        newItem: DirectPayInfo.PayInfo.Button,
    ): Boolean = oldItem.url == newItem.url

    override fun areContentsTheSame(
        oldItem: DirectPayInfo.PayInfo.Button,
        newItem: DirectPayInfo.PayInfo.Button,
    ): Boolean = oldItem == newItem
}
