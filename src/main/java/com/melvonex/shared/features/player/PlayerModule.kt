/*
 * Hilt module that binds the survey repository and presenter interfaces to their implementations
 * in the singleton component.
 */
package com.melvonex.shared.features.player

import com.melvonex.android.data.features.survey.SurveyRepositoryImpl
import com.melvonex.android.domain.features.player.survey.SurveyRepository
import com.melvonex.shared.features.player.survey.SurveyPresenter
import com.melvonex.shared.features.player.survey.SurveyPresenterDefault
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PlayerModule {

    /**
     * All injections share one SurveyRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindSurveyRepository(
        impl: SurveyRepositoryImpl
    ): SurveyRepository

    /**
     * Unscoped, so each injection gets a new SurveyPresenterDefault with its own countdown state.
     */
    @Binds
    abstract fun bindSurveyPresenter(impl: SurveyPresenterDefault): SurveyPresenter
}
