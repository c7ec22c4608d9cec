/*
 * Fetches crew biography listings from the API and turns the response into a Vitrine through one
 * shared mapper.
 */
package com.melvonex.android.data.features.crewbio.repository

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.crewbio.repo.CrewBioRepository
import com.melvonex.android.domain.features.list.models.Vitrine
import com.talbevio.network.features.crewbio.CrewBioApi
import com.talbevio.network.features.vitrine.ListResponse
import javax.inject.Inject

/**
 * The two getCrewBio overloads differ only in how the API call is addressed, one by tag id and one
 * by language and name. They share the same mapper, so both return the same shape of result.
 */
class CrewBioRepositoryImpl @Inject constructor(
  private val crewBioApi: CrewBioApi,
  private val mapper: NullableInputMapper<ListResponse, Vitrine>,
) : CrewBioRepository {

  override suspend fun getCrewBio(tagId: String): Vitrine {
    return crewBioApi.getCrewBio(tagId)
      .let {
        mapper.map(it)
      }
  }

  /**
   * Same mapping as the tag-based overload, written as a direct call instead of through let.
   */
  override suspend fun getCrewBio(language: String, name: String): Vitrine {
    return mapper.map(crewBioApi.getCrewBio(language, name))
  }
}
