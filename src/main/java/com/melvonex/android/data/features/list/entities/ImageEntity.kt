/*
 * Holds a cover URL and three thumbnail URLs under Room column names; lacking @Entity, it creates
 * no table of its own.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo

data class ImageEntity(
    @ColumnInfo(name = "cover")
    val coverUrl: String,
    @ColumnInfo(name = "small_thumbnail")
    val small: String,
    @ColumnInfo(name = "medium_thumbnail")
    val medium: String,
    @ColumnInfo(name = "large_thumbnail")
    val large: String,
)
