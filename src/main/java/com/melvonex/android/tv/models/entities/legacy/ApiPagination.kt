/*
 * Holds the forward and back paging cursors. A next page exists only when the forward cursor is
 * non-null and non-empty.
 */
package com.melvonex.android.tv.models.entities.legacy

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ApiPagination(
    val pagingForward: String?,
    val pagingBack: String?
) {
    fun hasNextPage(): Boolean {
        return pagingForward?.isNotEmpty() == true
    }
}
