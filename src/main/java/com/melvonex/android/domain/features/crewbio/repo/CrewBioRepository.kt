/*
 * Contract for suspending crew bio lookups, either by language and name or by tag id.
 */
package com.melvonex.android.domain.features.crewbio.repo

import com.melvonex.android.domain.features.list.models.Vitrine

interface CrewBioRepository {
    suspend fun getCrewBio(language: String, name: String): Vitrine
    suspend fun getCrewBio(tagId: String): Vitrine
}
