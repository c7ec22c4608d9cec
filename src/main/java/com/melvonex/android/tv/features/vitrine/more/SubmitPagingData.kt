package com.melvonex.android.tv.features.vitrine.more

import androidx.paging.PagingData
import timber.log.Timber

internal suspend fun <T : Any> PagingData<T>.submitPagingData(listFragment: MoreBridgeListFragment) {
    Timber.a("going to submit %s", this)
    // submitData keeps suspending while this PagingData stays current, so it must be cancelled to
    // switch.
    listFragment.pagingDataAdapter.submitData(this)
}
