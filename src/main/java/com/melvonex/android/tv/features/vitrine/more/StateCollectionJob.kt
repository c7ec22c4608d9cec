/*
 * Collects the state flow with collectLatest, forwarding each value to the receiver through a
 * single StateCollector.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class StateCollectionJob(
    private val flow: Flow<VitrineContract.State>,
    private val receiver: MoreBridgeListFragment,
) {
    suspend fun run() {
        val collector = StateCollector(receiver)
        // collectLatest cancels an unfinished bindStateFrom call as soon as a newer state arrives.
        flow.collectLatest { collector.emit(it) }
    }
}
