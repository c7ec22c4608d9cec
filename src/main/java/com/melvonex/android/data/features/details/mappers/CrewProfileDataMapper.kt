/*
 * Converts network crew profiles into domain Crew objects, copying only the names, profile image
 * and movies-list link and leaving every other field blank.
 */
package com.melvonex.android.data.features.details.mappers

import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.details.NetworkMovieCrew
import javax.inject.Inject

class CrewProfileDataMapper @Inject constructor() :
  NullableListMapper<NetworkMovieCrew.NetworkProfile, Crew> {
  override fun map(input: List<NetworkMovieCrew.NetworkProfile>?): List<Crew> {
    // Crew is built from positional arguments, so the order must match its constructor. Reordering
    // that constructor would silently put strings into the wrong fields, for example the
    // movies-list link, which is the ninth argument here. A null item yields a Crew whose copied
    // fields are all empty strings.
    return input?.map { item ->
      Crew(
        Id(""),
        Title(persian = item?.nameFa ?: "", english = item?.nameEn ?: ""),
        "",
        Crew.CrewTitle.empty(),
        "",
        "",
        "",
        CoverArt(thumb = Image(item?.profileImage ?: "")),
        item?.moviesListLink ?: "",
        "",
        "",
        "",
      )
    } ?: emptyList()
  }
}
