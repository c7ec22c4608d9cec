/*
 * Exposes survey submission as an injectable use case that delegates to the repository and returns
 * its nullable answer unchanged.
 */
package com.melvonex.android.domain.features.player.survey

import javax.inject.Inject

class SubmitSurveyAnswerUseCase @Inject constructor(private val surveyRepository: SurveyRepository) {
    suspend fun submit(url: String): SurveyAnswer? {
        return surveyRepository.submitAnswer(url)
    }
}
