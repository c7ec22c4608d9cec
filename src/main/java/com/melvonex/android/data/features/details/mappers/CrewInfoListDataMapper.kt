/*
 * Converts network crew-info groups into domain CrewInfo entries, building each group's title and
 * passing its profile list to the injected profile mapper.
 */
package com.melvonex.android.data.features.details.mappers

import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.details.models.MovieCrew
import com.melvonex.android.domain.features.list.models.Crew
import com.talbevio.network.features.details.NetworkMovieCrew
import javax.inject.Inject

class CrewInfoListDataMapper @Inject constructor(
  private val crewProfileDataMapper: NullableListMapper<NetworkMovieCrew.NetworkProfile, Crew>,
) : NullableListMapper<NetworkMovieCrew.NetworkCrewInfo, MovieCrew.CrewInfo> {
  override fun map(input: List<NetworkMovieCrew.NetworkCrewInfo>?): List<MovieCrew.CrewInfo> {
    // A null list gives an empty list, and a null item still produces an entry, with three empty
    // titles and no profiles. For example, an item with only titleEn "Director" maps to faTitle
    // "", enTitle "Director", arTitle "".
    return input?.map { item ->
      MovieCrew.CrewInfo(
        crewTitle = Crew.CrewTitle(
          faTitle = item?.crewTitle?.titleFa ?: "",
          enTitle = item?.crewTitle?.titleEn ?: "",
          arTitle = item?.crewTitle?.titleAr ?: "",
        ),
        profiles = item?.profiles?.let { crewProfileDataMapper.map(it) } ?: emptyList(),
      )
    } ?: emptyList()
  }
}
