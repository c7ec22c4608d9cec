/*
 * Ties effect collection to the fragment's view lifecycle, so that each effect from the flow
 * reaches the receiver list fragment.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.Flow

class EffectCollectionInFragment(
    private val fragment: Fragment,
    private val flow: Flow<VitrineContract.Effect>,
    private val receiver: MoreBridgeListFragment,
) {
    suspend fun run() {
        // repeatOnLifecycle suspends until the view is destroyed. It cancels the job when the view
        // drops below STARTED and starts a new job on each return.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { EffectCollectionJob(flow, receiver).run() }
    }
}
