package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.data.core.utils.ForceFresh
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the forced refresh requests (forceFresh set) to [collector].
 */
class MoreBridgeListFragmentSetupObserversLambda10InlinedFilter2Collector(
    private val collector: FlowCollector<ForceFresh>,
) : FlowCollector<ForceFresh> {
    override suspend fun emit(value: ForceFresh) {
        if (value.forceFresh) {
            collector.emit(value)
        }
    }
}
