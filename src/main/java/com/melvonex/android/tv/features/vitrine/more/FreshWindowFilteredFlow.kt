/*
 * Wraps an upstream ForceFresh flow so that its collectors receive only values whose fresh window
 * is active.
 */
package com.melvonex.android.tv.features.vitrine.more

import com.melvonex.android.data.core.utils.ForceFresh
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FreshWindowFilteredFlow(
    private val upstream: Flow<ForceFresh>,
) : Flow<ForceFresh> {
    override suspend fun collect(collector: FlowCollector<ForceFresh>) {
        // Each collect call re-collects upstream, passing values through a new filtering
        // collector.
        upstream.collect(FreshWindowFilterCollector(collector))
    }
}
