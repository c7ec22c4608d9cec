/*
 * Room table describing list rows, each keyed by a string roomId the caller must supply because
 * autoGenerate is off.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on url, link_key and tagId keeps two rows with different roomId values but the
 * same url, link_key and tagId out of the table together; a clashing insert follows the DAO's
 * conflict strategy.
 */
@Entity(
    tableName = "rows",
    indices = [
        Index(
            value = ["url", "link_key", "tagId"],
            unique = true,
        ),
    ],
)
/**
 * Some column names differ from property names, such as next_page_url for verticalNextPageUrl and
 * row_addition_time_ns for pageAdditionTimeInNanos, so queries must use the column names; isGrid
 * is non-null and profileId nullable.
 */
data class RowEntity(
    @PrimaryKey(autoGenerate = false)
    val roomId: String,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "link_key")
    val linkKey: String,
    @ColumnInfo(name = "more_type")
    val moreType: Int?,
    @ColumnInfo(name = "id")
    val id: Long?,
    @ColumnInfo(name = "output_type")
    val outputType: Int?,
    @ColumnInfo(name = "link_type")
    val linkType: Int?,
    @ColumnInfo(name = "link_text")
    val linkText: String?,
    @ColumnInfo(name = "tagId")
    val tagId: String,
    @ColumnInfo(name = "pageTagId")
    val pageTagId: String,
    @ColumnInfo(name = "profileId")
    val profileId: String? = null,
    @ColumnInfo(name = "more_url")
    val moreUrl: String?,
    @ColumnInfo(name = "next_page_url")
    val verticalNextPageUrl: String?,
    @ColumnInfo(name = "show_all")
    val showAll: Boolean?,
    @ColumnInfo(name = "more_records")
    val moreRecords: Boolean?,
    @ColumnInfo(name = "is_grid")
    val isGrid: Boolean = false,
    @ColumnInfo(name = "row_addition_time_ns")
    val pageAdditionTimeInNanos: Long,
)
