package com.melvonex.android.tv.features.login.directlogin.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlin.time.Duration

class TimerUseCase {
    private var mutableState: MutableStateFlow<TimerState> = MutableStateFlow(TimerState())

    val state: StateFlow<TimerState> = mutableState

    private var countDownJob: Job? = null

    /**
     * Emits totalSeconds at once, then one lower value each second down to 0; 10 gives 11 states
     * over 10 seconds. A slow collector skips to the latest value.
     */
    private fun initTimer(totalSeconds: Int): Flow<TimerState> {
        return (totalSeconds - 1 downTo 0)
            .asFlow()
            .onEach { delay(1000L) } // Ticks in 1 sec interval
            .onStart { emit(totalSeconds) }
            .conflate()
            .transform { emit(TimerState(secondsRemaining = it, totalSeconds = totalSeconds)) } // Set every value to respective timer value
    }

    fun startCountDown(totalSeconds: Int = DEFAULT_TOTAL_SECONDS, scope: CoroutineScope) {
        // A call while a countdown runs stops it instead of restarting it.
        if (countDownJob == null) {
            countDownJob =
                scope.launch(
                    Dispatchers.Default,
                ) {
                    // When the countdown ends or is cancelled, state resets to default and the job
                    // is cleared so a later call can start again.
                    val ownJob = coroutineContext[Job]
                    initTimer(totalSeconds = totalSeconds)
                        .onCompletion { ex ->
                            if (countDownJob == null || countDownJob === ownJob) mutableState.emit(TimerState())

                            if (countDownJob === ownJob) stopCountDown()
                        }
                        .collect {
                            mutableState.emit(it)
                        }
                }
        } else {
            stopCountDown()
        }
    }

    /** Every state of the countdown, starting with the current one. */
    val timerFlow: StateFlow<TimerState>
        get() = state

    /**
     * (Re)starts the countdown at [duration], rounded down to whole seconds. A countdown that is
     * running is cancelled and waited for first (its completion resets the state), so a new time
     * replaces the old one instead of stopping it.
     */
    suspend fun start(duration: Duration, scope: CoroutineScope) {
        countDownJob?.cancelAndJoin()
        countDownJob = null
        val seconds = duration.inWholeSeconds.toInt()
        if (seconds > 0) {
            startCountDown(totalSeconds = seconds, scope = scope)
        }
    }

    /**
     * Publishes [seconds] as the time left, from [scope]; used when the ticks come from outside.
     */
    fun onTick(seconds: Int, scope: CoroutineScope) {
        scope.launch {
            mutableState.emit(TimerState(secondsRemaining = seconds))
        }
    }

    fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    companion object {
        const val DEFAULT_TOTAL_SECONDS = 10
    }
}
