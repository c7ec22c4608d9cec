/*
 * Collects paging data into the list only while the fragment's view is at least STARTED,
 * collecting again after each restart.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

internal suspend fun <T : Any> Fragment.collectAndSubmitPagingDataWhenStarted(
    data: Flow<PagingData<T>>,
    listFragment: MoreBridgeListFragment,
) {
    // Requires a created view: viewLifecycleOwner throws otherwise.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        data.collectAndSubmitPagingData(listFragment)
    }
}
