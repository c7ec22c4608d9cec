package com.melvonex.android.domain.features.details.models

import com.melvonex.android.domain.features.list.models.Crew

/**
 * The people of a title, grouped by role: the actors' group and the other crew groups.
 */
data class MovieCrew(
    val actorCrewInfo: List<CrewInfo>,
    val otherCrewInfo: List<CrewInfo>,
) {
    /**
     * One role (e.g. director) and the people in it.
     */
    data class CrewInfo(
        val crewTitle: Crew.CrewTitle,
        val profiles: List<Crew>,
    )
}
