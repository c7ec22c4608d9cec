/*
 * Passes state updates to the given fragment only while the receiver's view is STARTED or RESUMED.
 * The call suspends until the view is destroyed, so it must be launched rather than awaited.
 */
package com.melvonex.android.tv.features.vitrine.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the state and calls [VitrineFragment.forwardState] on every emission
 */
internal suspend fun Fragment.collectState6(
    flow: Flow<VitrineContract.State>,
    vitrineFragment: VitrineFragment
) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // After a stop and start, the flow is collected again from the beginning. A newer state
    // cancels a forward call for the previous state that is still suspended.
    flow.collectLatest { vitrineFragment.forwardState(it) }
}
