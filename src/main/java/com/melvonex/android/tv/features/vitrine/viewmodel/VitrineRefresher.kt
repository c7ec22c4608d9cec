/*
 * Exposes a cold flow that emits a fresh token every 30 minutes for as long as it is collected, as
 * a periodic refresh trigger.
 */
package com.melvonex.android.tv.features.vitrine.viewmodel

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Singleton
class VitrineRefresher @Inject constructor() {

    /**
     * Each collector runs its own loop, and its first emission comes only after a full interval.
     * The loop ends only when that collector is cancelled.
     */
    val refresher: Flow<Any> = flow {
        while (true) {
            Timber.d("before delay for ${refreshIntervalMillis}ms")
            delay(refreshIntervalMillis)
            Timber.d("after delay for ${refreshIntervalMillis}ms")
            emit(Any())
        }
    }

    companion object {
        private val refreshIntervalMillis: Long = TimeUnit.MINUTES.toMillis(30)
    }
}
