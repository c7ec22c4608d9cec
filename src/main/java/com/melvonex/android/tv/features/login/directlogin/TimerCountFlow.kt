/*
 * Exposes any source flow as a flow of Int. When collected, each upstream value goes through
 * TimerCountMapCollector.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerCountFlow<T> (
    private val source: Flow<T>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TimerCountMapCollector(collector))
    }
}
