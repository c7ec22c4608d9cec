/*
 * Pairs a crew post's titles with its list of profiles. It is parcelable and is built from
 * CrewData by copying the post titles and each profile's name, English name and movie list link.
 */
package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class Crew(
    val post_info: PostInfo?,
    val profile: List<Profile>?
) : Parcelable {
    companion object {
        /**
         * A PostInfo is created even when postInfo is null, and then both of its titles are null.
         * The profile list stays null when the source profiles are null.
         */
        fun from(crewData: com.melvonex.android.tv.models.entities.MovieDetailResponse.CrewData): Crew {
            return Crew(
                PostInfo(crewData.postInfo?.title, crewData.postInfo?.title_en),
                crewData.profiles?.map { Profile(it.name, it.nameEn, it.moviesListLink) })
        }
    }
}
