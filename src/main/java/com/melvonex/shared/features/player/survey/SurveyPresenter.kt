package com.melvonex.shared.features.player.survey

import kotlinx.coroutines.flow.StateFlow

/**
 * A value of -1 in CountDown fields marks the state before any countdown has started.
 */
interface SurveyPresenter {
    /**
     * Submits a survey answer to [url].
     * Does not report or handle errors. Logs errors only.
     *
     * @param url URL the answer is submitted to.
     *
     */
    suspend fun submitSurvey(url: String)

    /**
     * Gets an infinite stream of [CountDown].
     *
     */
    fun getCountDownFlow(): StateFlow<CountDown>

    /**
     * Start down count timer, and reports it to [getCountDownFlow].
     *
     */
    suspend fun startCountDown(timeoutInSeconds: Long)

    /**
     * Use this class to report video count down.
     *
     */
    data class CountDown(
        val totalSeconds: Long = -1,
        val remainingSeconds: Long = -1
    )
}
