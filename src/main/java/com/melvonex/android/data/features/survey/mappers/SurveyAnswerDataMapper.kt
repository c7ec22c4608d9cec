/*
 * Maps a nullable network survey answer to a domain SurveyAnswer: a null input becomes
 * SurveyAnswer.empty, and a null answer field becomes an empty string.
 */
package com.melvonex.android.data.features.survey.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.features.survey.NetworkSurveyAnswer
import com.melvonex.android.domain.features.player.survey.SurveyAnswer
import javax.inject.Inject

class SurveyAnswerDataMapper @Inject constructor() :
    NullableInputMapper<NetworkSurveyAnswer, SurveyAnswer> {
    override fun map(input: NetworkSurveyAnswer?): SurveyAnswer {
        return if (input != null) {
            SurveyAnswer(
                input.answer ?: ""
            )
        } else {
            SurveyAnswer.empty
        }
    }
}
