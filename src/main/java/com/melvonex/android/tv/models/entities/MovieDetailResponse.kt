/*
 * Gson reads the legacy extra-details answer of a title into these nested classes: the actor
 * group, a list of other crew groups, the album of media items, and one trailer. Each crew group
 * pairs a role title (PostInfoData) with the people in that role (ProfileData). All fields except
 * an album item's title are declared nullable, so a missing key reads as null.
 */
package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * The legacy extra details of a title: crew, album and trailer. The legacy
 * [com.melvonex.android.tv.models.entities.legacy.MovieDetailResponse] is built from it.
 */
data class MovieDetailResponse(
    @SerializedName("other_crew") val otherCrewData: ArrayList<CrewData>?,
    @SerializedName("actor_crew") val actorCrewData: CrewData?,
    @SerializedName("album") val albumData: List<AlbumData>?,
    @SerializedName("trailer") val trailerData: TrailerData?,
) {
    /**
     * One crew group. postInfo names the role in two languages, and profiles lists the people who
     * hold it.
     */
    data class CrewData(
        @SerializedName("post_info") val postInfo: PostInfoData?,
        @SerializedName("profile") val profiles: List<ProfileData>?,
    )

    data class PostInfoData(
        @SerializedName("title") val title: String?,
        @SerializedName("title_en") val title_en: String?,
    )

    data class ProfileData(
        @SerializedName("name") val name: String?,
        @SerializedName("name_en") val nameEn: String?,
        @SerializedName("movies_list_link") val moviesListLink: String?,
    )

    /**
     * The small and large posters and the two image sizes come as separate addresses. Duration is
     * plain text here, not a number.
     */
    data class AlbumData(
        @SerializedName("type") val type: MediaType?,
        @SerializedName("title") val title: String,
        @SerializedName("file_link") val file_link: String?,
        @SerializedName("big_poster") val big_poster: String?,
        @SerializedName("small_poster") val small_poster: String?,
        @SerializedName("img_src_l") val img_src_l: String?,
        @SerializedName("img_src_m") val img_src_m: String?,
        @SerializedName("duration") val duration: String?,
    ) {
        enum class MediaType {
            /**
             * Gson accepts the lower-case value or its upper-case alternate. Any other string for
             * type reads as a null MediaType.
             */
            @SerializedName(value = "video", alternate = ["VIDEO"])
            VIDEO,

            @SerializedName(value = "photo", alternate = ["PHOTO"])
            PHOTO,
        }
    }

    /**
     * Unlike the album items, type is plain text here and not an enum.
     */
    data class TrailerData(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("thumb") val thumb: String?,
        @SerializedName("file_link") val fileLink: String?,
    )
}
