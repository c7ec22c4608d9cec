package com.melvonex.android.data.features.details.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.details.models.MovieCrew
import com.talbevio.network.features.details.NetworkMovieCrew
import javax.inject.Inject

/**
 * Builds MovieCrew from a network crew response, splitting it into actor groups and other groups.
 * Both sections go through the same list mapper, and a null input gives two empty lists.
 */
class MovieCrewDataMapper @Inject constructor(
  private val crewInfoListDataMapper: NullableListMapper<NetworkMovieCrew.NetworkCrewInfo, MovieCrew.CrewInfo>,
) : NullableInputMapper<NetworkMovieCrew, MovieCrew> {
  override fun map(input: NetworkMovieCrew?): MovieCrew {
    return MovieCrew(
      actorCrewInfo = input?.actorCrewInfo?.let {
        // actorCrewInfo is a single group, so it is wrapped in a one-element list to reuse the
        // list mapper. The actor section therefore holds at most one entry.
        crewInfoListDataMapper.map(listOf(it))
      } ?: emptyList(),
      otherCrewInfo = input?.otherCrewInfo?.let {
        crewInfoListDataMapper.map(it)
      } ?: emptyList(),
    )
  }
}
