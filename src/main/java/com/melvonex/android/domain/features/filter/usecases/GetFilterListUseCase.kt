/*
 * Passes filter loading straight through to the injected repository, adding no caching, sorting or
 * error handling.
 */
package com.melvonex.android.domain.features.filter.usecases

import com.melvonex.android.domain.features.filter.model.FilterAttributes
import com.melvonex.android.domain.features.filter.repo.FilterRepository
import javax.inject.Inject

/**
 * Retrieves the available filters using the given [FilterRepository].
 */
class GetFilterListUseCase @Inject constructor(
    private val repository: FilterRepository
) {

    /**
     * Must be called from a coroutine; any exception thrown by the repository reaches the caller
     * unchanged.
     */
    suspend fun loadFilters(): List<FilterAttributes> {
        return repository.getFilters()
    }
}
