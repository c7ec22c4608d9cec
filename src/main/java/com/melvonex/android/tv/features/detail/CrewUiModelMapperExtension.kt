/*
 * Flattens crew groups into one list of Crew, in group order, where each profile becomes its own
 * Crew sharing its group's role title in English, Persian and Arabic; groups of 3 and 2 profiles
 * give 5 items.
 */
package com.melvonex.android.tv.features.detail

import com.melvonex.android.domain.features.details.models.MovieCrew
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Id

fun List<MovieCrew.CrewInfo>.mapCrewInfos(): List<Crew> =
	map { crewInfo ->
		val crewMovieTitle = Crew.CrewTitle(
			enTitle = crewInfo.crewTitle.enTitle,
			faTitle = crewInfo.crewTitle.faTitle,
			arTitle = crewInfo.crewTitle.arTitle,
		)
		crewInfo.profiles.map { crew ->
			Crew(
				Id(id = ""),
				crew.name,
				crew.originalName,
				crewMovieTitle,
				"",
				"",
				crew.bio,
				crew.coverArt,
				crew.linkKey,
				"",
				"",
				"",
			)
		}
	}.flatten()
