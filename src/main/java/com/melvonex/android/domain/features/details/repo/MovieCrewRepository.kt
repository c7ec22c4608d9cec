/*
 * Loads a title's cast and crew, grouped by role, by uid.
 */
package com.melvonex.android.domain.features.details.repo

import com.melvonex.android.domain.features.details.models.MovieCrew

interface MovieCrewRepository {
    suspend fun getMovieCrew(uid: String): MovieCrew
}
