/*
 * Nothing in these classes picks the subclass for an item. Every field is nullable, so a missing
 * key gives null rather than failing. The linkType fields follow LinkType's rule that unknown
 * values read as null.
 */
package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One item of a legacy vitrine section; the section's type says which kind its items are.
 */
sealed class ListDataItem : Parcelable {

    /**
     * The "thumbnail" key lands in normalThumb and "descr" in description. duration stays the
     * string the server sent. MediaMetaData keeps lists of this type as recommendedMovies.
     */
    @Parcelize
    data class MovieThumbnail(
        @SerializedName("uid") val uid: String?,
        @SerializedName("movie_title") val movie_title: String?,
        @SerializedName("movie_title_en") val movie_title_en: String?,
        @SerializedName("pic") val pic: Pic?,
        @SerializedName("thumbnail") val normalThumb: String?,
        @SerializedName("descr") val description: String?,
        @SerializedName("duration") val duration: String?,
    ) : ListDataItem()

    /**
     * Holds the addresses of the short preview clip and the trailer, not of the title itself.
     */
    @Parcelize
    data class MovieThumbPlay(
        @SerializedName("uid") val uid: String?,
        @SerializedName("movie_title") val movie_title: String?,
        @SerializedName("thumbplay") val thumbPlay: String?,
        @SerializedName("trailer") val trailerUrl: String?,
    ) : ListDataItem()

    /**
     * Here pic is a plain image url string, unlike the Pic object in MovieThumbnail and
     * MovieTheater.
     */
    @Parcelize
    data class PosterBrick(
        @SerializedName("title") val title: String?,
        @SerializedName("pic") val pic: String?,
        @SerializedName("link_key") val linkKey: String?,
        @SerializedName("link_type") val linkType: LinkType?,
    ) : ListDataItem()

    /**
     * Has the same link pair as PosterBrick but no image.
     */
    @Parcelize
    data class Tag(
        @SerializedName("title") val title: String?,
        @SerializedName("link_key") val linkKey: String?,
        @SerializedName("link_type") val linkType: LinkType?,
    ) : ListDataItem()

    /**
     * Has a linkKey but no linkType, so the link's kind is not carried by the item. CrewWrapper
     * casts section items to this type.
     */
    @Parcelize
    data class CrewBio(
        @SerializedName("name") val name: String?,
        @SerializedName("name_en") val nameEn: String?,
        @SerializedName("pic") val pic: String?,
        @SerializedName("link_key") val linkKey: String?,
    ) : ListDataItem()

    @Parcelize
    data class AppUpdate(
        @SerializedName("title") val title: String?,
        @SerializedName("version") val version: String?,
        @SerializedName("link") val link: String?,
    ) : ListDataItem()

    /**
     * HeaderSliderWrapper casts section items to this type.
     */
    @Parcelize
    data class HeaderSlider(
        @SerializedName("title") val title: String?,
        @SerializedName("pic") val pic: String?,
        @SerializedName("link_key") val linkKey: String?,
        @SerializedName("link_type") val linkType: LinkType?,
    ) : ListDataItem()

    /**
     * The JSON "id" is stored as channelId, the same name LiveMetaData uses for the live API id.
     * LiveTvWrapper casts section items to this type.
     */
    @Parcelize
    data class LiveTv(
        @SerializedName("id") val channelId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("logo") val logo: String?,
    ) : ListDataItem()

    /**
     * MovieTheaterWrapper casts section items to this type.
     */
    @Parcelize
    data class MovieTheater(
        @SerializedName("uid") val uid: String?,
        @SerializedName("movie_title") val movie_title: String?,
        @SerializedName("pic") val pic: Pic?,
    ) : ListDataItem()
}
