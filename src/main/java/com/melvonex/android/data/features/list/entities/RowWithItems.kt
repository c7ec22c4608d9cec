/*
 * Groups one row with its posters and cached items: Room embeds the row's columns and fills both
 * lists with entities whose parent_link_key equals the row's link_key.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.Embedded
import androidx.room.Relation

data class RowWithItems(
    @Embedded val rowEntity: RowEntity,
    @Relation(
        parentColumn = "link_key",
        entityColumn = "parent_link_key"
    )
    val posters: List<PosterEntity>?,
    @Relation(entity = CachedItemEntity::class, parentColumn = "link_key", entityColumn = "parent_link_key")
    val movieWithBadges: List<MovieWithBadges>?
)
