/*
 * Collects the effect flow with collectLatest, forwarding each value to the receiver through a
 * single EffectCollector.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class EffectCollectionJob(
    private val flow: Flow<VitrineContract.Effect>,
    private val receiver: MoreBridgeListFragment,
) {
    suspend fun run() {
        val collector = EffectCollector(receiver)
        // collectLatest cancels an unfinished handleEffectFrom call as soon as a newer effect
        // arrives.
        flow.collectLatest { collector.emit(it) }
    }
}
