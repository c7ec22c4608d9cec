/*
 * Makes two detail APIs, LiveApi and MovieCrewApi, injectable from the shared Retrofit, each one
 * app-wide.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.details.LiveApi
import com.talbevio.network.features.details.MovieCrewApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DetailsModule {

    /**
     * One proxy per app for LiveApi.
     */
    @Provides
    @Singleton
    fun provideLiveApi(retrofit: Retrofit): LiveApi = retrofit.create(LiveApi::class.java)

    /**
     * Separate from LiveApi: each interface gets its own singleton proxy from the same Retrofit.
     */
    @Provides
    @Singleton
    fun provideMovieCrewApi(retrofit: Retrofit): MovieCrewApi = retrofit.create(MovieCrewApi::class.java)
}
