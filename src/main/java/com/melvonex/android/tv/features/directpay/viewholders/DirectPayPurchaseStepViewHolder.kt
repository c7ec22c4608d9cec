/*
 * Holds one numbered step row and writes the number and the description text into its data-binding
 * layout.
 */
package com.melvonex.android.tv.features.directpay.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.core.extensions.getLayoutInflater
import com.melvonex.android.tv.databinding.ItemDirectPayPurchaseStepBinding

class DirectPayPurchaseStepViewHolder(
    private val binding: ItemDirectPayPurchaseStepBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        stepNumber: String,
        stepDescription: String,
    ) {
        binding.number = stepNumber
        binding.description = stepDescription
        // Runs the pending binding now, so a recycled row never draws a frame with the previous
        // step's text.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): DirectPayPurchaseStepViewHolder {
            val binding =
                ItemDirectPayPurchaseStepBinding
                    .inflate(parent.getLayoutInflater(), parent, false)
            return DirectPayPurchaseStepViewHolder(binding)
        }
    }
}
