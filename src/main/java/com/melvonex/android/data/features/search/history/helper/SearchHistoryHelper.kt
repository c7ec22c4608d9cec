/*
 * Contract for reading, adding and removing stored search queries, keeping callers apart from how
 * the history is stored.
 */
package com.melvonex.android.data.features.search.history.helper

import com.melvonex.android.data.features.search.history.database.SearchHistory
import kotlinx.coroutines.flow.Flow

interface SearchHistoryHelper {
    /**
     * Newest first; emits again whenever the history changes.
     */
    fun observeSearchHistory(): Flow<List<SearchHistory>>
    suspend fun delete(searchHistory: SearchHistory)
    suspend fun insert(searchHistory: SearchHistory)
}
