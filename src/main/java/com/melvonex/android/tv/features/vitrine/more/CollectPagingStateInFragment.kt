/*
 * Forwards each paging state wrapper to the vitrine view model and then the main view model, but
 * only while the fragment's view is at least STARTED; collection restarts after each stop.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.features.vitrine.domain.PagingStateWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Fragment.CollectPagingStateInFragment(
    flow: Flow<PagingStateWrapper>,
    fragment: MoreBridgeListFragment,
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectLatest {
            // The vitrine model is updated before the main model is told.
            fragment.vitrineViewModel().updateStateFromPaging(it)
            fragment.mainViewModel().onPagingStateChanged(it)
        }
    }
}
