package com.melvonex.android.tv.features.vitrine.more

import androidx.paging.PagingData
import com.melvonex.android.data.core.utils.ForceFresh
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of a list-screen flow to the list fragment: paging data is shown, states are
 * bound, effects handled and a forced refresh reloads the adapter.
 */
class MoreBridgeListCollector<T>(
    private val listFragment: MoreBridgeListFragment,
) : FlowCollector<T>, suspend (T) -> Unit {
    override suspend fun invoke(value: T) = emit(value)

    override suspend fun emit(value: T) {
        when (value) {
            is PagingData<*> -> @Suppress("UNCHECKED_CAST") (value as PagingData<Any>).submitPagingData(listFragment)
            is VitrineContract.State -> listFragment.bindStateFrom(value)
            is VitrineContract.Effect -> listFragment.handleEffectFrom(value)
            is ForceFresh -> if (value.forceFresh) listFragment.pagingDataAdapter.refresh()
        }
    }
}
