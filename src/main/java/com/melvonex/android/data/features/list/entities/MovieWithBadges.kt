/*
 * Room query result pairing one cached item with every badge whose parent_movie_row_id matches its
 * movie_row_id.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.Embedded
import androidx.room.Relation

data class MovieWithBadges(
    @Embedded
    val movie: CachedItemEntity,

    @Relation(
        parentColumn = "movie_row_id",
        entityColumn = "parent_movie_row_id",
    )
    val badges: List<BadgeEntity>,
)
