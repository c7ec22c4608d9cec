package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import com.melvonex.listrowfactory.presenters.movie.ThumbnailCardItem

/**
 * headerItem may be null. The adapter is kept so callers can read its items without casting
 * ListRow's adapter.
 */
class MoviesListRow(
    id: Long,
    headerItem: HeaderItem?,
    private val adapter: ArrayObjectAdapter,
) : ListRow(id, headerItem, adapter) {
    // The adapter is kept in a private variable and exposed through
    // getItemsAdapter for callers that need to get the adapter
    fun getItemsAdapter() = adapter

    /**
     * this method is unsafe, because there is simply no way to be sure that all the item
     * in the adapter are of type ThumbnailCardItem.
     */
    fun getItems(): List<ThumbnailCardItem> = adapter.unmodifiableList()
}
