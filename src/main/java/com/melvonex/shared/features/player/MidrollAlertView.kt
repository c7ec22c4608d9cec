/*
 * Builds a cold countdown flow, so each collector runs its own countdown from the start.
 */
package com.melvonex.shared.features.player

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MidrollAlertView {
    /**
     * For example, 2.5s with a 1s interval emits 2, 1 and 0, then stops at -0.5s. A zero or
     * negative startTime emits nothing.
     */
    fun countdownTimerFlow(startTime: Duration, interval: Duration = 1.seconds): Flow<Long> = flow {
        var remainingTime = startTime
        while (remainingTime.isPositive()) {
            emit(remainingTime.inWholeSeconds)
            delay(interval)
            remainingTime -= interval
        }
    }
}
