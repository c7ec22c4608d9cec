/*
 * Declares the contract for adding, removing and streaming saved search entries, which the use
 * cases depend on.
 */
package com.melvonex.android.data.features.search.history.repository

import com.melvonex.android.data.features.search.history.database.SearchHistory
import kotlinx.coroutines.flow.Flow

interface SearchHistoryRepository {
    suspend fun insertSearchHistory(searchHistory: SearchHistory)
    suspend fun deleteSearchHistory(searchHistory: SearchHistory)
    fun observeSearchHistories(): Flow<List<SearchHistory>>
}
