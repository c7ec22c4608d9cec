/*
 * Passes both crew bio lookups straight to the injected repository; the tag-id overload gets its
 * own name here, so callers pick a lookup by method name.
 */
package com.melvonex.android.domain.features.crewbio.usecases

import com.melvonex.android.domain.features.crewbio.repo.CrewBioRepository
import javax.inject.Inject

class GetCrewBioUseCase @Inject constructor(private val crewBioRepository: CrewBioRepository) {
    suspend fun getCrewBio(language: String, name: String) = crewBioRepository.getCrewBio(language, name)
    suspend fun getCrewBioByTagId(tagId: String) = crewBioRepository.getCrewBio(tagId)
}
