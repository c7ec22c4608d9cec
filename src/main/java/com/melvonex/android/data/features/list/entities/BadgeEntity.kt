/*
 * Room row in the badges table for one badge, linked to a movie row by parentMovieRowId.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.melvonex.android.domain.features.list.models.Badge

/**
 * Because autoGenerate is set, an id of 0 makes Room assign a new key on insert, so callers can
 * build rows without giving an id.
 */
@Entity(tableName = "badges")
data class BadgeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "parent_movie_row_id")
    val parentMovieRowId: String,
    @ColumnInfo(name = "background_color")
    val backgroundColor: String?,
    @ColumnInfo(name = "text_color")
    val textColor: String?,
    @ColumnInfo(name = "text")
    val text: String?,
    @ColumnInfo(name = "icon")
    val icon: String?,
    @ColumnInfo(name = "type")
    val type: Badge.Info.Type,
)
