/*
 * Room table of poster items, each keyed by a caller-supplied string id, with image columns
 * flattened in from an embedded object.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * parent_link_key is indexed but not unique, so many posters can share one parent link key and
 * still be looked up quickly by it.
 */
@Entity(
    tableName = "poster_items",
    indices = [
        Index("parent_link_key"),
    ],
)
data class PosterEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    @ColumnInfo("theme")
    val theme: Int?,
    @Embedded
    val images: ImageEntity,
    @ColumnInfo("link_type")
    val linkType: Int?,
    @ColumnInfo("link_key")
    val linkKey: String?,
    @ColumnInfo("parent_url")
    val parentUrl: String?,
    @ColumnInfo("parent_link_key")
    val parentLinkKey: String?,
    @ColumnInfo("parent_tagId")
    val parentTagId: String?,
)
