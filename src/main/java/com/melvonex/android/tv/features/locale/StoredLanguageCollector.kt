package com.melvonex.android.tv.features.locale

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on each stored language once: empty values and repeats of the last one are dropped.
 */
internal class StoredLanguageCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    private var last: String? = null

    override suspend fun emit(value: String) {
        if (value.isEmpty() || value == last) return
        last = value
        collector.emit(value)
    }
}
