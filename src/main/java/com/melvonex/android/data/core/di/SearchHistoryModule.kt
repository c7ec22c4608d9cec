/*
 * Wires the search-history stack together. The helper and repository interfaces are bound to their
 * implementations as singletons. A companion object supplies the Room database and its DAO for
 * those implementations to inject. The abstract class holds the @Binds methods, while the
 * companion holds the concrete @Provides functions that need method bodies.
 */
package com.melvonex.android.data.core.di

import android.content.Context
import androidx.room.Room
import com.melvonex.android.data.features.search.history.database.SearchHistoryDao
import com.melvonex.android.data.features.search.history.database.SearchHistoryDatabase
import com.melvonex.android.data.features.search.history.helper.SearchHistoryHelper
import com.melvonex.android.data.features.search.history.helper.SearchHistoryHelperImpl
import com.melvonex.android.data.features.search.history.repository.SearchHistoryRepository
import com.melvonex.android.data.features.search.history.repository.SearchHistoryRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SearchHistoryModule {

    @Binds
    @Singleton
    abstract fun bindSearchHistoryHelper(
        searchHistoryHelperImpl: SearchHistoryHelperImpl
    ): SearchHistoryHelper

    @Binds
    @Singleton
    abstract fun bindSearchHistoryRepository(
        searchHistoryRepositoryImpl: SearchHistoryRepositoryImpl
    ): SearchHistoryRepository

    companion object {

        @Provides
        @Singleton
        fun provideSearchHistoryDatabase(
            @ApplicationContext context: Context
        ) = Room.databaseBuilder(
            context,
            SearchHistoryDatabase::class.java,
            "search_history_database"
        ).build()

        /**
         * The DAO binding has no scope, so this getter runs on each injection, but it always reads
         * from the single database built above.
         */
        @Provides
        fun provideSearchHistoryDao(
            database: SearchHistoryDatabase
        ): SearchHistoryDao = database.searchHistoryDao()
    }
}
