/*
 * Exposes a Boolean flow over a string flow: each collection subscribes to upstream anew through a
 * LanguageOverrideCollector that wraps the downstream collector.
 */
package com.melvonex.android.tv.features.locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageOverrideFlow(
    private val upstream: Flow<String>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LanguageOverrideCollector(collector))
    }
}
