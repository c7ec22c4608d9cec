/*
 * Maps thumbnails to Episode objects and each OtherEpisodesInfo to a Season inside one Seasons,
 * keeping input order.
 */
@file:JvmName("OtherEpisodesInfoKt")

package com.melvonex.android.tv.models.entities

import com.melvonex.android.tv.features.detail.season.Episode
import com.melvonex.android.tv.features.detail.season.Season
import com.melvonex.android.tv.features.detail.season.Seasons

fun List<ListDataItem.MovieThumbnail>.toEpisodes(): List<Episode>{
    return map { Episode(it) }
}
fun List<OtherEpisodesInfo>.toSeasons(): Seasons {
    return Seasons(map {
        // Missing values get defaults: a null id gives -1, a null title gives "", and null
        // episodes give an empty list.
        Season(it.id ?: -1,
            it.title ?: "",
            it.episodes?.toEpisodes() ?: emptyList()
        )
    })
}
