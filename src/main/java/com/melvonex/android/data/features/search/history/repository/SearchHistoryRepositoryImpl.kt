/*
 * Implements the search history repository by handing each call unchanged to the injected
 * SearchHistoryDataSource, with no caching, mapping or thread switching. Callers of the interface,
 * such as the use cases, choose the dispatcher.
 */
package com.melvonex.android.data.features.search.history.repository

import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.data.features.search.history.source.SearchHistoryDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchHistoryRepositoryImpl @Inject constructor(private val dataSource: SearchHistoryDataSource) :
    SearchHistoryRepository {
    /**
     * The Flow is returned as is, so its emissions and errors come straight from the data source.
     */
    override fun observeSearchHistories(): Flow<List<SearchHistory>> {
        return dataSource.observeSearchHistories()
    }

    override suspend fun deleteSearchHistory(searchHistory: SearchHistory) {
        dataSource.deleteSearchHistory(searchHistory)
    }

    override suspend fun insertSearchHistory(searchHistory: SearchHistory) {
        dataSource.insertSearchHistory(searchHistory)
    }
}
