/*
 * Collects the effect flow only while the fragment's view is at least STARTED, passing each effect
 * to the given fragment. The call suspends until the view is destroyed, so it needs its own
 * coroutine.
 */
package com.melvonex.android.tv.features.vitrine.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the effects and calls [VitrineFragment.forwardEffect] on every emission
 */
internal suspend fun Fragment.collectEffect7(
    flow: Flow<VitrineContract.Effect>,
    vitrineFragment: VitrineFragment
) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // If the view drops below STARTED, collection is cancelled and a fresh collect starts on the
    // next start. A newer effect cancels a forward call that is still suspended.
    flow.collectLatest { vitrineFragment.forwardEffect(it) }
}
