/*
 * Forwards a ForceFresh value downstream only while isFreshWindowActive returns true, and
 * otherwise drops it silently.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.data.core.utils.ForceFresh
import kotlinx.coroutines.flow.FlowCollector

class SecondFreshWindowFilterCollector(
    private val downstream: FlowCollector<ForceFresh>,
) : FlowCollector<ForceFresh> {
    override suspend fun emit(value: ForceFresh) {
        if (value.isFreshWindowActive()) {
            downstream.emit(value)
        }
    }
}
