/*
 * Runs the ForceFresh clearing collection only while the fragment's view is at least STARTED.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.data.core.utils.ForceFresh
import kotlinx.coroutines.flow.Flow

internal suspend fun Fragment.collectAndClearPagingDataWhenStarted(
    data: Flow<ForceFresh>,
    listFragment: MoreBridgeListFragment,
) {
    // Suspends until the view is destroyed; stopping cancels the collection and restarting
    // subscribes to data again.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        data.collectAndClearPagingData(listFragment)
    }

}
