/*
 * Converts a nullable list of network crew records into domain Crew models, one per element, with
 * a null list giving an empty list and absent fields becoming empty strings. The bio is run
 * through fromHtml while bioEnglish is copied unchanged, and the crew title is always the default
 * one.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.fromHtml
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.NetworkCrew
import javax.inject.Inject

class NetworkCrewMapper @Inject constructor() : NullableListMapper<NetworkCrew, Crew> {
    override fun map(input: List<NetworkCrew>?): List<Crew> {
        // A null element still yields a Crew with empty fields, so the output has the same length
        // as the input.
        return input?.map {
            // nameArabic fills originalName and the profile image is the only cover art set; for
            // birthYear, "1975" passes through while both null and "0" end up as "".
            Crew(
                id = Id(it?.id.orEmpty()),
                title = Title(it?.name.orEmpty(), ""),
                originalName = it?.nameArabic.orEmpty(),
                crewTitle = Crew.CrewTitle.defaultTitle(),
                gender = it?.gender.orEmpty(),
                bio = it?.bio.orEmpty().fromHtml(),
                bioEnglish = it?.bioEnglish.orEmpty(),
                coverArt = CoverArt(thumb = Image(url = it?.profileImage.orEmpty())),
                linkKey = it?.linkKey.orEmpty(),
                birthDate = it?.birthDate.orEmpty(),
                // A birth year of "0" means unknown
                birthYear = it?.birthYear.orEmpty().takeIf { i -> i != "0" } ?: "",
                deathDate = it?.deathDate.orEmpty()
            )
        } ?: emptyList()
    }
}
