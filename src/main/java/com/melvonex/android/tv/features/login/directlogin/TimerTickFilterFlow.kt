/*
 * Passes a Long flow through TimerTickFilterCollector on collection, and that collector alone
 * decides which values reach downstream.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerTickFilterFlow (
    private val source: Flow<Long>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(TimerTickFilterCollector(collector))
    }
}
