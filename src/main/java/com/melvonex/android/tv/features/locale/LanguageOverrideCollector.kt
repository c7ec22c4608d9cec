package com.melvonex.android.tv.features.locale

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the stored language into "is a language chosen": an unset key ("") gives false.
 */
internal class LanguageOverrideCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value.isNotEmpty())
    }
}
