/*
 * Defines the Room row that the category DAO writes and observes, and that the mappers fill from
 * network data and turn back into domain categories.
 */
package com.melvonex.android.data.features.category.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Cached category row, keyed by its link key and stored per profile.
@Entity(tableName = CategoryEntity.tableName)
data class CategoryEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "link_key")
    val linkKey: String,
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "title_en")
    val titleEn: String,
    @ColumnInfo(name = "count")
    val count: Int,
    @ColumnInfo(name = "cover")
    val coverUrl: String,
    @ColumnInfo(name = "profile_id")
    val profileId: String,
    @ColumnInfo(name = "link_type")
    val linkType: Int,


    ) {

    companion object {
        /**
         * The DAO queries use this constant, so the table name in their SQL matches the entity
         * annotation.
         */
        const val tableName = "cache_category_table"
    }
}
