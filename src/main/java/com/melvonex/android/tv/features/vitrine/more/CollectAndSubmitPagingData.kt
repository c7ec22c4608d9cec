/*
 * Pushes each PagingData from the flow into the list adapter, cancelling the previous suspended
 * submission when a newer one arrives.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T : Any> Flow<PagingData<T>>.collectAndSubmitPagingData(
    listFragment: MoreBridgeListFragment,
) {
    collectLatest {
        it.submitPagingData(listFragment)
    }
}
