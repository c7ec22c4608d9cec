/*
 * Hilt module in the singleton component that binds SurveyAnswerDataMapper as the
 * NullableInputMapper from network survey replies to domain answers, so one shared instance is
 * injected wherever that interface is requested.
 */
package com.melvonex.android.data.features.survey

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.features.survey.mappers.SurveyAnswerDataMapper
import com.melvonex.android.domain.features.player.survey.SurveyAnswer
import dagger.Binds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@dagger.Module
abstract class SurveyAnswerMapperModule {
    @Binds
    @Singleton
    abstract fun bindSurveyAnswerMapper(
        mapper: SurveyAnswerDataMapper
    ): NullableInputMapper<NetworkSurveyAnswer, SurveyAnswer>
}
