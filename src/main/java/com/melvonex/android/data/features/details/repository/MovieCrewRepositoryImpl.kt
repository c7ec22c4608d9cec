/*
 * Implements MovieCrewRepository by requesting a movie's crew from MovieCrewApi in the language
 * reported by LocaleProvider, then converting the network reply into the domain MovieCrew through
 * a NullableInputMapper.
 */
package com.melvonex.android.data.features.details.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.details.models.MovieCrew
import com.melvonex.android.domain.features.details.repo.MovieCrewRepository
import com.talbevio.network.features.details.MovieCrewApi
import com.talbevio.network.features.details.NetworkMovieCrew
import javax.inject.Inject

class MovieCrewRepositoryImpl @Inject constructor(
    private val movieCrewApi: MovieCrewApi,
    private val movieCrewDataMapper: NullableInputMapper<NetworkMovieCrew, MovieCrew>,
    private val localeProvider: LocaleProvider,
) : MovieCrewRepository {
    override suspend fun getMovieCrew(uid: String): MovieCrew {
        // The mapper takes a nullable NetworkMovieCrew, so null handling belongs to it rather than
        // here; the language is read on every call, so a locale change applies to the next
        // request.
        return movieCrewDataMapper.map(
            movieCrewApi.getMovieCrew(uid, localeProvider.getLanguage()),
        )
    }
}
