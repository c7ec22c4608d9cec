package com.melvonex.android.tv.features.search.history

import androidx.recyclerview.widget.DiffUtil
import com.melvonex.android.data.features.search.history.database.SearchHistory

/**
 * History rows are the same entry when their query text matches, unchanged when equal.
 */
internal class SearchHistoryDiffCallback : DiffUtil.ItemCallback<SearchHistory>() {
    override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean =
        oldItem.searchQuery == newItem.searchQuery

    override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean = oldItem == newItem
}
