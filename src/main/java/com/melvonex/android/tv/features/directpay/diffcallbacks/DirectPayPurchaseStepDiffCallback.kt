/*
 * A DiffUtil item callback for string rows. Both checks compare the whole text, so an edited step
 * is seen as a removal plus an insertion, never as a change.
 */
package com.melvonex.android.tv.features.directpay.diffcallbacks

import androidx.recyclerview.widget.DiffUtil

/**
 * Steps are plain texts: equal text, same step.
 */
object DirectPayPurchaseStepDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
