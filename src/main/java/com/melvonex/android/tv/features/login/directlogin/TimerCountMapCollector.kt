package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every element to its running count (1 for the first, 2 for the second, ...), whatever the
 * element is; the count starts again with each new collection.
 */
class TimerCountMapCollector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    private var count = 0

    override suspend fun emit(value: T) {
        count++
        collector.emit(count)
    }
}
