/*
 * Row holder for one search history entry: create inflates the row binding, and bind passes the
 * entry and the shared listener into the layout's binding variables.
 */
package com.melvonex.android.tv.features.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.tv.databinding.ItemSearchHistoryBinding

internal class SearchHistoryViewHolder(
    private val binding: ItemSearchHistoryBinding,
    private val clickListener: OnSearchHistoryClickedListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SearchHistory) {
        binding.searchHistory = item
        binding.clickListener = clickListener
        // Applies the bindings now rather than on the next frame, so the row is measured with its
        // new data.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: OnSearchHistoryClickedListener,
        ): SearchHistoryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the view itself.
            val binding = ItemSearchHistoryBinding.inflate(inflater, parent, false)
            return SearchHistoryViewHolder(binding, clickListener)
        }
    }
}
