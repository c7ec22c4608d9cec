/*
 * Submits survey answers through a use case created on first use and logs failures instead of
 * throwing. It also runs a per-second countdown and publishes it through a single StateFlow.
 * startCountDown suspends its caller for the whole countdown, and collectors see each update.
 */
package com.melvonex.shared.features.player.survey

import com.melvonex.android.domain.features.player.survey.SubmitSurveyAnswerUseCase
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * Presenter of [Survey] functionality.
 */
class SurveyPresenterDefault @Inject constructor(
    private val submitSurveyAnswerUseCase: Lazy<SubmitSurveyAnswerUseCase>
) : SurveyPresenter {

    /**
     * Holds -1 for both fields, the CountDown defaults, until a countdown begins.
     */
    private val countDownState = MutableStateFlow(SurveyPresenter.CountDown())


    override suspend fun submitSurvey(url: String) {
        Timber.d("submitSurvey(), url=[%s]", url)
        runCatching {
            // Dagger's Lazy builds the use case on the first get and returns that same instance
            // afterwards.
            val submitSurveyAnswerUseCase = submitSurveyAnswerUseCase.get()
            submitSurveyAnswerUseCase.submit(url)
        }.onFailure { e -> Timber.e(e, "While submitSurvey") }
    }

    override fun getCountDownFlow(): StateFlow<SurveyPresenter.CountDown> {
        return countDownState
    }

    override suspend fun startCountDown(timeoutInSeconds: Long) {
        var remainingSeconds = timeoutInSeconds
        // With a zero or negative timeout the loop is skipped, so remaining ends at 0 while total
        // keeps the given value.
        countDownState.update { it.copy(totalSeconds = timeoutInSeconds, remainingSeconds = timeoutInSeconds) }
        // The loop runs while the value is above zero, so a 3s timeout emits 3, 2, 1, 0 over
        // three seconds.
        while (remainingSeconds > 0) {
            // If the coroutine is cancelled here, the state keeps the last remaining value and
            // does not reach 0.
            delay(1.seconds)
            remainingSeconds -= 1
            countDownState.update { it.copy(remainingSeconds = remainingSeconds) }
        }
        // Sets 0 explicitly, so collectors settle on 0.
        countDownState.update { it.copy(remainingSeconds = 0) }
    }
}
