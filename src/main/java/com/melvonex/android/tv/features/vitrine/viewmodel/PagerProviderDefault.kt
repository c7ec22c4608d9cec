/*
 * Implements PagerProvider by passing the grid flag and initial key straight to
 * VitrinePagerProvider.createBaseRowPager, along with a lambda that draws a PagingSource from an
 * injected Dagger Provider.
 */
package com.melvonex.android.tv.features.vitrine.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingSource
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.tv.features.vitrine.view.data.VitrinePagerProvider
import com.melvonex.android.tv.features.vitrine.view.data.VitrinePagingKey
import javax.inject.Inject
import javax.inject.Provider

class PagerProviderDefault @Inject constructor(
    private val pagingDataSourceProvider: Provider<PagingSource<VitrinePagingKey, BaseRow<RowItem>>>,
) : PagerProvider {
    override fun providePager(
        isFromGrid: Boolean,
        initialKey: String,
    ): Pager<VitrinePagingKey, BaseRow<RowItem>> {
        // A fresh paging source is taken from the provider each time the pager needs one
        return VitrinePagerProvider.createBaseRowPager(
            isFromGrid,
            initialKey,
            { pagingDataSourceProvider.get() },
        )
    }
}
