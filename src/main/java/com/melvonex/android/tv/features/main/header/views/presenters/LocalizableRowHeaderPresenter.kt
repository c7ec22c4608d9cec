/*
 * Presenter for main-screen row headers that inflates TextRowHeaderBinding rows and shows the
 * title of HeaderPageRow items. Its own ViewHolder keeps the binding so onBindViewHolder can reach
 * the title view.
 */
package com.melvonex.android.tv.features.main.header.views.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import com.melvonex.android.tv.databinding.TextRowHeaderBinding
import com.melvonex.android.tv.features.main.header.HeaderPageRow

@StabilityInferred(parameters = 1)
class LocalizableRowHeaderPresenter : RowHeaderPresenter() {

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any?,
    ) {
        // Throws IllegalArgumentException for a holder from another presenter, since only this
        // ViewHolder carries the binding.
        require(viewHolder is ViewHolder)
        // Any other item type falls through, so a recycled view keeps its previous title.
        when (item) {
            is HeaderPageRow -> {
                viewHolder.binding.headerTitle.text = item.localizableHeader.title
            }
        }
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextRowHeaderBinding.inflate(inflater, parent, false)
        val rowHeaderBinding = ViewHolder(
            binding = binding,
        )
        // Each new header starts at select level 0, the unselected state.
        setSelectLevel(rowHeaderBinding, 0f)
        return rowHeaderBinding
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        val binding: TextRowHeaderBinding,
    ) : RowHeaderPresenter.ViewHolder(binding.root)
}
