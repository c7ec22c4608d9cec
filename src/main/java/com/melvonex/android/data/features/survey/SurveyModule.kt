package com.melvonex.android.data.features.survey

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object SurveyModule {

    /**
     * The survey answer goes to a full url that the survey itself carries, so the base url of
     * the shared Retrofit does not matter here.
     */
    @Provides
    @Singleton
    fun provideSurveyApi(retrofit: Retrofit): SurveyApi = retrofit.create(SurveyApi::class.java)
}
