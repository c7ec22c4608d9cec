/*
 * Declares a suspending survey submission for a given URL that returns a nullable answer.
 */
package com.melvonex.android.domain.features.player.survey

interface SurveyRepository {
    suspend fun submitAnswer(url: String): SurveyAnswer?
}
