/*
 * Ties the paging-data flow to the receiver's view lifecycle and suspends until that view is
 * destroyed. While the view is STARTED, each emission reaches the given fragment.
 */
package com.melvonex.android.tv.features.vitrine.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the paging data and calls [VitrineFragment.forwardPagingData] on every emission
 */
internal suspend fun Fragment.collectPagingData5(
    flow: Flow<PagingData<Any>>,
    vitrineFragment: VitrineFragment
) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Collection pauses below STARTED and restarts from a new collect. A newer emission cancels a
    // forward call for the previous emission that is still suspended.
    flow.collectLatest { vitrineFragment.forwardPagingData(it) }
}
