/*
 * Declares the suspending source of filter attributes that the filter use case reads from.
 */
package com.melvonex.android.domain.features.filter.repo

import com.melvonex.android.domain.features.filter.model.FilterAttributes

interface FilterRepository {
    suspend fun getFilters(): List<FilterAttributes>
}
