/*
 * Fetches a title's cast and crew through MovieCrewRepository, passing the uid straight through
 * without mapping or caching.
 */
package com.melvonex.android.domain.features.details.usecases

import com.melvonex.android.domain.features.details.models.MovieCrew
import com.melvonex.android.domain.features.details.repo.MovieCrewRepository
import javax.inject.Inject

class GetMovieCrewUseCase @Inject constructor(
    private val movieCrewRepository: MovieCrewRepository,
) {
    suspend fun getMovieCrew(uid: String): MovieCrew = movieCrewRepository.getMovieCrew(uid)
}
