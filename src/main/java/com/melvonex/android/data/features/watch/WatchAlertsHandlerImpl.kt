/*
 * Queues watch alerts on a stack held in a MutableStateFlow and hands them to collectors through a
 * Channel exposed as a Flow. fetchWatchAlerts and pushAlert add alerts to the stack.
 * onControllerHidden drains the stack, sending each alert and then pausing for a time sized from
 * its duration, and finally sends an empty alert and resets the stack. Because it is a stack, the
 * most recently pushed alert is emitted first. receiveAsFlow delivers each alert to only one
 * collector.
 */
package com.melvonex.android.data.features.watch

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.melvonex.android.domain.features.watch.usecases.GetWatchAlertsUseCase
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

@ViewModelScoped
class WatchAlertsHandlerImpl @Inject constructor(
    private val getWatchAlertsUseCase: GetWatchAlertsUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : WatchAlertsHandler {

    data class State(
        val alerts: Stack<WatchAlerts.Alert> = Stack()
    )

    private val state = MutableStateFlow(State())
    /**
     * Int.MAX_VALUE is the unlimited capacity, so trySend does not fail for lack of buffer room.
     */
    private val alertChannel = Channel<WatchAlerts.Alert>(capacity = Int.MAX_VALUE)
    private val alertFlow = alertChannel.receiveAsFlow()

    override val alerts: Flow<WatchAlerts.Alert>
        get() = alertFlow

    override suspend fun onControllerHidden() {
        val alertStack = state.value.alerts
        // This pops from the same Stack instance that pushAlert and fetchWatchAlerts mutate in
        // place, so alerts pushed during a delay are drained in the same loop.
        while (alertStack.isNotEmpty()) {
            val alert = alertStack.pop()
            alertChannel.trySend(alert)
            val duration = getDelayFor(alert.durationMillis)
            delay(duration)
        }
        // Sent after draining even when nothing was queued, before the stack is replaced with a
        // new one.
        alertChannel.trySend(WatchAlerts.Alert.empty)
        state.update {
            it.copy(alerts = Stack())
        }
    }

    override fun pushAlert(alert: WatchAlerts.Alert) {
        // Empty alerts are never queued.
        if (alert == WatchAlerts.Alert.empty) {
            return
        }
        // The stack is mutated in place, and the copy keeps that same instance in state for
        // onControllerHidden to read.
        state.update {
            val alertStack = it.alerts
            alertStack.push(alert)
            it.copy(alerts = alertStack)
        }
    }

    override suspend fun fetchWatchAlerts(uid: String?) {
        try {
            Timber.d("fetching watch alert")
            // A null uid throws a NullPointerException and a blank one an
            // IllegalArgumentException; the catch below only logs either, so nothing is pushed.
            require(uid!!.isNotBlank())
            val alerts = withContext(ioDispatcher) {
                getWatchAlertsUseCase(uid)
            }
            state.update {
                val alertStack = it.alerts
                alerts?.pushChildAlerts(it.alerts)
                State(alertStack)
            }
        } catch (e: Exception) {
            Timber.e("While fetching watch alert ${e.message}")
        }
    }

    private fun WatchAlerts.pushChildAlerts(
        alertStack: Stack<WatchAlerts.Alert>
    ) {
        // serverMessage is pushed after ispMessage, so it is shown first. Duplicates already on
        // the stack are skipped.
        if (ispMessage.canPushAlert(alertStack)) {
            alertStack.push(ispMessage)
        }
        if (serverMessage.canPushAlert(alertStack)) {
            alertStack.push(serverMessage)
        }
    }

    private fun WatchAlerts.Alert.canPushAlert(alerts: Stack<WatchAlerts.Alert>): Boolean {
        // contains compares with equals, so an alert equal to one already queued is skipped.
        return this != WatchAlerts.Alert.empty && !alerts.contains(this)
    }

    private fun getDelayFor(duration: Long): Long {
        // A duration of 3000 is below 3500, giving 1000 + 2000 = 3000 ms; a duration of 5000 gives
        // 1000 + 3500 = 4500 ms.
        return PADDING_MILLIS + if (duration < LONG_DELAY_MILLIS) {
            SHORT_DELAY_MILLIS
        } else {
            LONG_DELAY_MILLIS
        }
    }

    companion object {
        const val PADDING_MILLIS = 1000

        const val LONG_DELAY_MILLIS = 3500L

        const val SHORT_DELAY_MILLIS = 2000L
    }
}
