/*
 * Registers the mappers that turn network crew payloads into domain crew models under their
 * generic mapper interfaces. Consumers request NullableInputMapper or NullableListMapper with
 * specific type arguments instead of naming the concrete class. All three bindings are app-wide
 * singletons.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.data.features.details.mappers.CrewInfoListDataMapper
import com.melvonex.android.data.features.details.mappers.CrewProfileDataMapper
import com.melvonex.android.data.features.details.mappers.MovieCrewDataMapper
import com.melvonex.android.domain.features.details.models.MovieCrew
import com.melvonex.android.domain.features.details.models.MovieCrew.CrewInfo
import com.melvonex.android.domain.features.list.models.Crew
import com.talbevio.network.features.details.NetworkMovieCrew
import com.talbevio.network.features.details.NetworkMovieCrew.NetworkCrewInfo
import com.talbevio.network.features.details.NetworkMovieCrew.NetworkProfile
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class MovieCrewMappersModule {

    @Binds
    @Singleton
    abstract fun bindMovieCrewMapper(
        mapper: MovieCrewDataMapper
    ): NullableInputMapper<NetworkMovieCrew, MovieCrew>

    /**
     * Dagger resolves on the full generic type, so a consumer must ask for
     * NullableListMapper<NetworkCrewInfo, CrewInfo> exactly, and any other type arguments will not
     * match this binding.
     */
    @Binds
    @Singleton
    abstract fun bindCrewInfoListMapper(
        mapper: CrewInfoListDataMapper
    ): NullableListMapper<NetworkCrewInfo, CrewInfo>

    /**
     * Produces the list-feature Crew model rather than a type nested in MovieCrew, so its key
     * stays distinct from the CrewInfo list mapper above even though both take NullableListMapper.
     */
    @Binds
    @Singleton
    abstract fun bindCrewProfileListMapper(
        mapper: CrewProfileDataMapper
    ): NullableListMapper<NetworkProfile, Crew>
}
