/*
 * Empties the list by submitting an empty PagingData to the fragment's paging adapter whenever a
 * ForceFresh signal is handled.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.paging.PagingData
import com.melvonex.android.data.core.utils.ForceFresh
import timber.log.Timber

internal suspend fun ForceFresh.clearPagingData(listFragment: MoreBridgeListFragment) {
    Timber.d("clear data")
    listFragment.pagingDataAdapter.submitData(PagingData.empty())
}
