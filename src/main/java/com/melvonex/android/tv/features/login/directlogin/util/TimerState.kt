/*
 * Holds one countdown snapshot: the time left, its mm:ss text and a progress fraction; while
 * secondsRemaining is null, timeWhenStopped stands in for the time left.
 */
package com.melvonex.android.tv.features.login.directlogin.util

import androidx.compose.runtime.Stable

@Stable
data class TimerState(
    val secondsRemaining: Int? = null,
    val totalSeconds: Int = TimerUseCase.DEFAULT_TOTAL_SECONDS,
    val timeWhenStopped: Int = 0,
) {
    val remainingSeconds: Int = secondsRemaining ?: timeWhenStopped
    val formattedTime = (secondsRemaining?.toLong() ?: timeWhenStopped.toLong()).formatSeconds()

    /**
     * A null secondsRemaining gives full progress 1.0; 4 left of 10 gives 0.4.
     */
    val progress = (secondsRemaining ?: totalSeconds).toFloat() / totalSeconds.toFloat()

    /**
     * True when remainingSeconds is 0, including the default state where secondsRemaining is null
     * and timeWhenStopped is 0.
     */
    fun isFinished() = remainingSeconds.toString() == "0"

    /** Seconds left; 0 once the countdown is over (or never ran). */
    val remaining: Int
        get() = remainingSeconds

    /** The time left as "mm:ss", for messages. */
    val remainingTime: String
        get() = formattedTime

    override fun toString(): String {
        return "Seconds Remaining $formattedTime, totalSeconds: $totalSeconds, progress: $progress"
    }
}
