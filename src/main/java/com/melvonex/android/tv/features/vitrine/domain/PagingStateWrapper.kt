package com.melvonex.android.tv.features.vitrine.domain

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melvonex.android.tv.features.vitrine.view.data.ShowGridDataTypeException

// Data class to encapsulate paging load states
data class PagingStateWrapper(
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val error: Throwable?,
    val forceGrid: Boolean // Indicates if the error was a ShowGridDataTypeException
) {
    /** Whether the list is (re)loading from its first page. */
    val isRefreshing: Boolean
        get() = isLoading

    companion object {
        fun fromLoadStates(pagingState: CombinedLoadStates, itemCount: Int): PagingStateWrapper {
            val isLoading = pagingState.refresh is LoadState.Loading
            // All four flags read the same e() state. Empty needs finished loading and zero items,
            // so an Error state never counts as empty.
            val isEmpty = pagingState.refresh is LoadState.NotLoading && itemCount == 0
            val error = (pagingState.refresh as? LoadState.Error)?.error
            // forceGrid being true implies error is non-null, since both come from the same Error
            // state.
            val forceGrid = (pagingState.refresh as? LoadState.Error)?.error is ShowGridDataTypeException

            return PagingStateWrapper(
                isLoading = isLoading,
                isEmpty = isEmpty,
                error = error,
                forceGrid = forceGrid
            )
        }
    }
}
