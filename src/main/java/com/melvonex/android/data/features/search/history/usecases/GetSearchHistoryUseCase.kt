package com.melvonex.android.data.features.search.history.usecases

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.data.features.search.history.repository.SearchHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetSearchHistoryUseCase @Inject constructor(
    private val repository: SearchHistoryRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Newest first; the database is read on the injected IO dispatcher and every change is
     * emitted again.
     */
    fun observeSearchHistory(): Flow<List<SearchHistory>> =
        repository.observeSearchHistories().flowOn(dispatcher)
}
