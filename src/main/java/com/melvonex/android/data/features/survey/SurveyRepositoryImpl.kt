/*
 * Submits a survey answer by calling the survey API with a full URL on the IO dispatcher. It logs
 * the request and the reply, then maps the possibly null reply to a domain answer through the
 * injected nullable-input mapper.
 */
package com.melvonex.android.data.features.survey

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.player.survey.SurveyAnswer
import com.melvonex.android.domain.features.player.survey.SurveyRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class SurveyRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val surveyApi: SurveyApi,
    private val surveyAnswerDataMapper: @JvmSuppressWildcards NullableInputMapper<NetworkSurveyAnswer, SurveyAnswer>
) : SurveyRepository {

    override suspend fun submitAnswer(url: String): SurveyAnswer? =
        withContext(ioDispatcher) {
            Timber.d("submitSurvey(), url=[%s]", url)
            val surveyAnswer = surveyApi.sendSurveyAnswer(url)
            Timber.d("surveyAnswer(), surveyAnswer=[%s]", surveyAnswer)
            surveyAnswerDataMapper.map(surveyAnswer)
        }
}
