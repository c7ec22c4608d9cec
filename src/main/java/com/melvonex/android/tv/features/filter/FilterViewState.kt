/*
 * Holds a loading flag and the filter attributes list, which is empty by default and may be null.
 */
package com.melvonex.android.tv.features.filter

import com.melvonex.android.domain.features.filter.model.FilterAttributes

internal data class FilterViewState(
    val isLoading: Boolean = false,
    val attributes: List<FilterAttributes>? = emptyList(),
)
