/*
 * Produces a cold, endless ten-second tick flow, and each collector runs its own timer.
 */
package com.melvonex.android.tv.features.paysubscription

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class PaySubscriptionRefresher @Inject constructor() {
    // Emits a fresh tick every interval, starting after the first delay
    val refresher: Flow<Any> = flow {
        delay(REFRESH_INTERVAL_MS)
        while (true) {
            // Each tick is a new instance that never equals the previous one, so StateFlow
            // conflation never swallows a tick.
            val event = Any()
            emit(event)
            delay(REFRESH_INTERVAL_MS)
        }
    }

    companion object {
        const val REFRESH_INTERVAL_MS = 10_000L
    }
}
