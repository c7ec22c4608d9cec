/*
 * Builds pagers for the vitrine screens with five-item pages and no placeholders. The first key
 * always has loadMore false and carries isFromGrid.
 */
package com.melvonex.android.tv.features.vitrine.view.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.RowItem
import timber.log.Timber

object VitrinePagerProvider {

    /**
     * The factory is called again after each invalidation, so it must return a new source instance
     * every time.
     */
    fun createPager(isFromGrid: Boolean, initialKey: String, getPagingSourceProvider: () -> GridVitrinePagingDataSource): Pager<VitrinePagingKey, RowItem> {
        return Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false),
            initialKey = VitrinePagingKey(initialKey, false, isFromGrid),
            pagingSourceFactory = getPagingSourceProvider,
        )
    }

    /**
     * Uses the same configuration as createPager, but pages whole rows from any PagingSource of
     * BaseRow items.
     */
    fun createBaseRowPager(
        isFromGrid: Boolean,
        initialKey: String,
        getPagingSourceProvider: () -> PagingSource<VitrinePagingKey, BaseRow<RowItem>>,
    ): Pager<VitrinePagingKey, BaseRow<RowItem>> {
        Timber.d("initialKey=%s", initialKey)

        return Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false),
            initialKey = VitrinePagingKey(initialKey, false, isFromGrid),
            pagingSourceFactory = getPagingSourceProvider,
        )
    }
}
