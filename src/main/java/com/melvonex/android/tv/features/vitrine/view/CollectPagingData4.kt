/*
 * Forwards paging data to the given fragment only while the receiver's view lifecycle is at least
 * STARTED. Reading viewLifecycleOwner requires the view to exist.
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
internal suspend fun Fragment.collectPagingData4(
    flow: Flow<PagingData<Any>>,
    vitrineFragment: VitrineFragment
) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Because of collectLatest, each new PagingData cancels a forward call for the previous one
    // that is still suspended. Stopping the view cancels collection, and the next start collects
    // again.
    flow.collectLatest { vitrineFragment.forwardPagingData(it) }
}
