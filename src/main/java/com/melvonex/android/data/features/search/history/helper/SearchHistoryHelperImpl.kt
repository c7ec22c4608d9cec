/*
 * Implements SearchHistoryHelper by forwarding each operation to one injected use case and holds
 * no state of its own. Ordering, duplicate handling and errors therefore come from those use cases
 * and the storage behind them.
 */
package com.melvonex.android.data.features.search.history.helper

import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.data.features.search.history.usecases.DeleteSearchHistoryUseCase
import com.melvonex.android.data.features.search.history.usecases.GetSearchHistoryUseCase
import com.melvonex.android.data.features.search.history.usecases.InsertSearchHistoryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchHistoryHelperImpl @Inject constructor(
    val insertSearchHistoryUseCase: InsertSearchHistoryUseCase,
    val deleteSearchHistoryUseCase: DeleteSearchHistoryUseCase,
    val getSearchHistoryUseCase: GetSearchHistoryUseCase,
) : SearchHistoryHelper {
    /**
     * Returns the use case's flow as is, without collecting or caching it here.
     */
    override fun observeSearchHistory(): Flow<List<SearchHistory>> = getSearchHistoryUseCase.observeSearchHistory()

    /**
     * Suspends until the use case finishes, and any exception it throws reaches the caller
     * unchanged.
     */
    override suspend fun delete(searchHistory: SearchHistory) {
        deleteSearchHistoryUseCase.deleteSearchHistory(searchHistory)
    }

    override suspend fun insert(searchHistory: SearchHistory) {
        insertSearchHistoryUseCase.insertSearchHistory(searchHistory)
    }
}
