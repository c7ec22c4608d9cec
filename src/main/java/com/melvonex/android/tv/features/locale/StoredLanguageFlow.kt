/*
 * Cold string flow that, on each collection, subscribes to upstream with a StoredLanguageCollector
 * wrapping the downstream collector.
 */
package com.melvonex.android.tv.features.locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoredLanguageFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StoredLanguageCollector(collector))
    }
}
