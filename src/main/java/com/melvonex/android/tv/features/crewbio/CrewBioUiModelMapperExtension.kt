package com.melvonex.android.tv.features.crewbio

import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.listrowfactory.toLocalizedText

/**
 * Only the name (title), image URL, link key, bio and birth year come from the args. The id and
 * the other text fields are empty.
 */
fun CrewBioArgs.toCrew() =
    Crew(
        Id(""),
        Title(title, ""),
        "",
        Crew.CrewTitle.empty(),
        "",
        bio,
        "",
        CoverArt(Image(imageUrl)),
        linkKey,
        "",
        birthYear,
        "",
    )

/**
 * The other Crew fields are dropped, so toCrew on the result leaves them empty.
 */
fun Crew.toCrewBioArgs() =
    CrewBioArgs(
        title = title.title.toLocalizedText(),
        imageUrl = coverArt.image.url,
        linkKey = linkKey,
        bio = bio,
        birthYear = birthYear,
    )
