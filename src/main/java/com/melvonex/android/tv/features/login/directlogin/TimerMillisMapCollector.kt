package com.melvonex.android.tv.features.login.directlogin

import com.melvonex.android.core.extensions.currentTimeMillis
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every element, whatever it is, to the wall-clock time (epoch millis) it arrived at.
 */
class TimerMillisMapCollector<T>(
    private val collector: FlowCollector<Long>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(currentTimeMillis())
    }
}
