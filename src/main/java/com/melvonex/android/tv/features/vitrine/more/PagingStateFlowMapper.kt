/*
 * Turns an untyped flow into a Flow of PagingStateWrapper by collecting the source through a
 * PagingStateMapCollector. Each collect call starts a new collection of the source.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.tv.features.vitrine.domain.PagingStateWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingStateFlowMapper(
    val flow: Flow<*>,
    private val fragment: MoreBridgeListFragment,
) : Flow<PagingStateWrapper> {

    override suspend fun collect(collector: FlowCollector<PagingStateWrapper>) {
        flow.collect(
            PagingStateMapCollector(
                collector,
                fragment = fragment,
            ),
        )
    }
}
