/*
 * Adapts the receiver list fragment into a FlowCollector, so each emitted state is passed to its
 * bindStateFrom method.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val receiver: MoreBridgeListFragment,
) : FlowCollector<VitrineContract.State> {
    override suspend fun emit(value: VitrineContract.State) {
        receiver.bindStateFrom(value)
    }
}
