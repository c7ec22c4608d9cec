/*
 * Logs a PagingData and hands it to the list's adapter; items are cast unchecked, so callers must
 * supply VitrineRow elements.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.paging.PagingData
import com.melvonex.listrowfactory.VitrineRow
import timber.log.Timber

internal suspend fun <T : Any> PagingData<T>.submitPagingData(listFragment: MoreBridgeListFragment) {
    Timber.d("going to submit %s", this)
    @Suppress("UNCHECKED_CAST")
    listFragment.pagingDataAdapter.submitData(this as PagingData<VitrineRow<*>>)
}
