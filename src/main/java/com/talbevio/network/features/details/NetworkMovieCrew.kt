/*
 * Describes the crew section of a movie details response: an optional actor group and a list of
 * further groups, each pairing a title given in three language variants with a list of person
 * profiles. Every property is nullable, and the adapters in this package leave any absent key as
 * null instead of failing.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMovieCrew(
    @Json(name = "ActorCrewData") val actorCrewInfo: NetworkCrewInfo?,
    @Json(name = "OtherCrewData") val otherCrewInfo: List<NetworkCrewInfo>?
) {
    @JsonClass(generateAdapter = true)
    data class NetworkCrewInfo(
        @Json(name = "post_info") val crewTitle: NetworkCrewTitle?,
        @Json(name = "profile") val profiles: List<NetworkProfile>?
    )
    @JsonClass(generateAdapter = true)
    data class NetworkCrewTitle(
        @Json(name = "title_fa") val titleFa: String?,
        @Json(name = "title_en") val titleEn: String?,
        @Json(name = "title_ar") val titleAr: String?
    )
    @JsonClass(generateAdapter = true)
    data class NetworkProfile(
        @Json(name = "profile_image") val profileImage: String?,
        @Json(name = "name_fa") val nameFa: String?,
        @Json(name = "name_en") val nameEn: String?,
        @Json(name = "link_key") val moviesListLink: String?,
    )
}
