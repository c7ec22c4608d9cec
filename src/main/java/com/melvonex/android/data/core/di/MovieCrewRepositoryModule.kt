/*
 * Binds the domain MovieCrewRepository interface to MovieCrewRepositoryImpl in the singleton
 * component, so the whole app shares one repository instance behind the interface.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.details.repository.MovieCrewRepositoryImpl
import com.melvonex.android.domain.features.details.repo.MovieCrewRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class MovieCrewRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindMovieCrewRepository(
        movieCrewRepositoryImpl: MovieCrewRepositoryImpl
    ): MovieCrewRepository
}
