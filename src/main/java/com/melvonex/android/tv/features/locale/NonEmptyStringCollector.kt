/*
 * Forwards each string to the wrapped collector but drops empty ones without emitting anything.
 */
package com.melvonex.android.tv.features.locale

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyStringCollector(private val collector: FlowCollector<String>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
