/*
 * Wires the vitrine paging types into Hilt's singleton component. PagerProvider resolves to
 * PagerProviderDefault, and the PagingSource of vitrine rows resolves to VitrinePagingDataSource,
 * which PagerProviderDefault reaches through its Provider.
 */
package com.melvonex.android.tv.features.vitrine.viewmodel

import androidx.paging.PagingSource
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.tv.features.vitrine.view.data.VitrinePagingDataSource
import com.melvonex.android.tv.features.vitrine.view.data.VitrinePagingKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface VitrinePagerModule {
    @Binds
    fun bindPagerProvider(
        pagerProvider: PagerProviderDefault,
    ): PagerProvider

    /**
     * Provided rather than bound: kapt's stubs give the implementation's supertype a
     * wildcard that this type lacks, which @Binds rejects.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object Provided {
        /**
         * Returns the injected data source unchanged, only widening its static type to the
         * PagingSource type that PagerProviderDefault's Provider asks for.
         */
        @Provides
        fun bindPagingSource(vitrine: VitrinePagingDataSource): PagingSource<VitrinePagingKey, BaseRow<RowItem>> = vitrine
    }
}
