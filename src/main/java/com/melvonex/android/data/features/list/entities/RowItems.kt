/*
 * Room table of titled row items keyed by url, linkKey and uid.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Under the composite key a uid can repeat across url and linkKey pairs but only once per pair.
 */
@Entity(
    tableName = "row_items",
    primaryKeys = [
        "url", "linkKey", "uid",
    ],
)
/**
 * index = true gives each column its own separate index.
 */
data class RowItems(
    @ColumnInfo(index = true, name = "url")
    val url: String,
    @ColumnInfo(index = true, name = "linkKey")
    val linkKey: String,
    @ColumnInfo(index = true, name = "uid")
    val uid: String,
    @ColumnInfo(index = true, name = "title")
    val title: String,
)
