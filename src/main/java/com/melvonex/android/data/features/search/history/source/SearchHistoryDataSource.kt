/*
 * Forwards insert, delete and observe calls one-to-one to the injected SearchHistoryDao. Among
 * these files it is the only class that calls the DAO, and it does no thread switching of its own.
 */
package com.melvonex.android.data.features.search.history.source

import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.data.features.search.history.database.SearchHistoryDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchHistoryDataSource @Inject constructor(private val dao: SearchHistoryDao) {
    suspend fun deleteSearchHistory(searchHistory: SearchHistory) {
        dao.delete(searchHistory)
    }

    /**
     * The DAO's list Flow passes through without filtering or mapping.
     */
    fun observeSearchHistories(): Flow<List<SearchHistory>> {
        return dao.observeSearchHistory()
    }

    suspend fun insertSearchHistory(searchHistory: SearchHistory) {
        dao.insert(searchHistory)
    }
}
