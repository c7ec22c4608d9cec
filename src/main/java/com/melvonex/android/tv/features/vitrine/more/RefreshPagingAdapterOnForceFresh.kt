/*
 * Writes a debug log line, then asks the fragment's paging adapter to refresh.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.data.core.utils.ForceFresh
import timber.log.Timber

private suspend fun refreshPagingAdapterOnForceFresh(fresh: ForceFresh, fragment: MoreBridgeListFragment) {
    Timber.d("pagingDataAdapter.refresh()")
    fragment.pagingDataAdapter.refresh()
}
