/*
 * Shows a list of SearchHistory entries in a RecyclerView; ListAdapter diffs each submitted list
 * with SearchHistoryDiffCallback, and every created holder gets the same click listener.
 */
package com.melvonex.android.tv.features.search.history

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.melvonex.android.data.features.search.history.database.SearchHistory

internal class SearchHistoryAdapter(
    private val clickListener: OnSearchHistoryClickedListener
) : ListAdapter<SearchHistory, SearchHistoryViewHolder>(SearchHistoryDiffCallback()) {

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchHistoryViewHolder {
        // viewType is ignored because there is only one kind of row.
        return SearchHistoryViewHolder.create(parent, clickListener)
    }
}
