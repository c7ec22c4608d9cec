/*
 * Holds a series item's title, episode and season details as plain text columns; the movie mapper
 * fills it only when the domain movie is a Series.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo

data class SerialEntity(
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "episode_title") val episodeTitle: String,
    @ColumnInfo(name = "season_title") val seasonTitle: String,
    @ColumnInfo(name = "episode_number") val episodeNumber: String,
    @ColumnInfo(name = "season_id") val seasonId: String
)
