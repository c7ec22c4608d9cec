/*
 * Removes one saved search entry by running the repository delete on the dispatcher qualified with
 * @IoDispatcher, so the caller's own thread stays free.
 */
package com.melvonex.android.data.features.search.history.usecases

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.data.features.search.history.repository.SearchHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeleteSearchHistoryUseCase @Inject constructor(
    private val repository: SearchHistoryRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun deleteSearchHistory(searchHistory: SearchHistory) {
        // withContext suspends the caller until the delete finishes and rethrows any failure from
        // it, and cancelling the caller also cancels the delete.
        withContext(dispatcher) { repository.deleteSearchHistory(searchHistory) }
    }
}
