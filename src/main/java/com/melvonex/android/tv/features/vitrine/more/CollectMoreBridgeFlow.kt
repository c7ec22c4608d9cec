/*
 * Collects the flow with MoreBridgeListCollector, each newer value cancelling handling of the
 * previous one.
 */
package com.melvonex.android.tv.features.vitrine.more

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T : Any> Flow<T>.collectMoreBridgeFlow(
    listFragment: MoreBridgeListFragment,
) {
    collectLatest(MoreBridgeListCollector(listFragment))
}
