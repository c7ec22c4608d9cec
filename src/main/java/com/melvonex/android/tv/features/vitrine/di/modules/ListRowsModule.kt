package com.melvonex.android.tv.features.vitrine.di.modules

import com.melvonex.listrowfactory.ListRowFactory
import com.melvonex.listrowfactory.ListRowFactoryDefault
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The factory that turns loaded rows into leanback list rows.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ListRowsModule {
    @Binds
    fun bindListRowFactory(listRowFactoryDefault: ListRowFactoryDefault): ListRowFactory
}
