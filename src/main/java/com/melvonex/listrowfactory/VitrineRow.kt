package com.melvonex.listrowfactory

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow

abstract class VitrineRow<ItemType>(
    headerItem: HeaderItem? = null,
    adapter: ArrayObjectAdapter,
    val showExtraInfo: Boolean = false,
) : ListRow(headerItem, adapter) {
    /**
     * Keeps the adapter typed as ArrayObjectAdapter, since ListRow exposes only the base
     * ObjectAdapter.
     */
    val itemAdapter: ArrayObjectAdapter = adapter

    /**
     * Read-only, and the cast to ItemType is unchecked. Changes go through itemAdapter.
     */
    val items: List<ItemType>
        get() = itemAdapter.unmodifiableList()

    abstract val diffCallback: DiffCallback<ItemType>

    /**
     * Whether the rows list shows this row; rows drawn elsewhere (the hero) or unknown ones are
     * hidden.
     */
    open val isVisible: Boolean
        get() = true
}
