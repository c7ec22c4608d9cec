/*
 * Wraps an upstream flow of ForceFresh values; each collect call subscribes to the upstream once
 * and hands every value to a new
 * MoreBridgeListFragmentSetupObserversLambda10InlinedFilter2Collector built around the downstream
 * collector.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.data.core.utils.ForceFresh
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoreBridgeListFragmentSetupObserversLambda10InlinedFilter2(
    private val upstream: Flow<ForceFresh>,
) : Flow<ForceFresh> {

    override suspend fun collect(
        collector: FlowCollector<ForceFresh>,
    ) = upstream.collect(
        MoreBridgeListFragmentSetupObserversLambda10InlinedFilter2Collector(collector = collector),
    )
}
