/*
 * Adapts the receiver list fragment into a FlowCollector, so each emitted effect is passed to its
 * handleEffectFrom method.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.FlowCollector

class EffectCollector(
    private val receiver: MoreBridgeListFragment,
) : FlowCollector<VitrineContract.Effect> {
    override suspend fun emit(value: VitrineContract.Effect) {
        receiver.handleEffectFrom(value)
    }
}
