/*
 * Binds one pay-info button into its row layout and sends taps on the row's button to the
 * listener, together with that button's URL.
 */
package com.melvonex.android.tv.features.directpay.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.core.extensions.getLayoutInflater
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.tv.databinding.ItemDirectPayActionBinding
import com.melvonex.android.tv.features.directpay.adapters.OnActionClickedListener

class DirectPayActionViewHolder(
    private val binding: ItemDirectPayActionBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        buttonInfo: DirectPayInfo.PayInfo.Button,
        onActionClickedListener: OnActionClickedListener,
    ) {
        binding.payInfoButton = buttonInfo
        // The click handler is replaced on every bind, so a recycled holder reports the URL of the
        // button it now shows, not an earlier one.
        binding.button.setOnClickListener {
            onActionClickedListener.onActionClicked(buttonInfo.url)
        }
        // Applies the new binding values at once instead of on the next frame, so the row is laid
        // out with its current button.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): DirectPayActionViewHolder {
            val binding =
                ItemDirectPayActionBinding
                    .inflate(parent.getLayoutInflater(), parent, false)
            return DirectPayActionViewHolder(binding)
        }
    }
}
