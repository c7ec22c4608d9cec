package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the ticks that still have time left (values above zero); zero and negative
 * values are dropped.
 */
class TimerTickFilterCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        if (value > 0) collector.emit(value)
    }
}
