/*
 * Forwards a ForceFresh value downstream only when isFreshWindowActive returns true. Any other
 * value is dropped, and nothing is emitted for it.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.data.core.utils.ForceFresh
import kotlinx.coroutines.flow.FlowCollector

class FreshWindowFilterCollector(
    private val downstream: FlowCollector<ForceFresh>,
) : FlowCollector<ForceFresh> {
    override suspend fun emit(value: ForceFresh) {
        if (value.isFreshWindowActive()) {
            downstream.emit(value)
        }
    }
}
