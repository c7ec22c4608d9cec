/*
 * Casts each value to CombinedLoadStates and emits a PagingStateWrapper built from it and the
 * adapter's size. Any other value type throws ClassCastException.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.paging.CombinedLoadStates
import com.melvonex.android.tv.features.vitrine.domain.PagingStateWrapper
import kotlinx.coroutines.flow.FlowCollector

class PagingStateMapCollector<T>(
    val collector: FlowCollector<PagingStateWrapper>,
    private val fragment: MoreBridgeListFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val cls = value as CombinedLoadStates
        // The adapter size is read when each value arrives.
        val stateWrapper = PagingStateWrapper.fromLoadStates(cls, fragment.pagingDataAdapter.size())
        collector.emit(stateWrapper)
    }
}
