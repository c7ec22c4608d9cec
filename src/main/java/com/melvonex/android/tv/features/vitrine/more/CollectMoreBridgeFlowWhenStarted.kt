/*
 * Runs collectMoreBridgeFlow on the given flow while the fragment's view is at least STARTED,
 * stopping below it and restarting on return.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T : Any> Fragment.collectMoreBridgeFlowWhenStarted(
    flow: Flow<T>,
    listFragment: MoreBridgeListFragment,
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectMoreBridgeFlow(listFragment)
    }
}
