/*
 * Parcelable group with an optional title and id plus its episode thumbnails, all nullable.
 */
package com.melvonex.android.tv.models.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherEpisodesInfo(
    val title: String?,
    val id: Int?,
    val episodes: List<ListDataItem.MovieThumbnail>?
) : Parcelable
