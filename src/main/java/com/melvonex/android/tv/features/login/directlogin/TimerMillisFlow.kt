/*
 * Exposes any source flow as a flow of Long. When collected, each upstream value goes through
 * TimerMillisMapCollector.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerMillisFlow<T> (
    private val source: Flow<T>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(TimerMillisMapCollector(collector))
    }
}
