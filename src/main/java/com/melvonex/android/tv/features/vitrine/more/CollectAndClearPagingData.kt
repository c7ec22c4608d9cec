/*
 * Empties the list's paging adapter on each ForceFresh emission; collectLatest cancels an
 * unfinished clear when a newer signal arrives.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.data.core.utils.ForceFresh
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Flow<ForceFresh>.collectAndClearPagingData(listFragment: MoreBridgeListFragment) {
    collectLatest {
        it.clearPagingData(listFragment)
    }
}
