package com.melvonex.android.data.features.search.history.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on the query column allows only one row per distinct query text, so inserting a
 * repeat collides with the existing row.
 */
@Entity(
    tableName = SearchHistory.TABLE_NAME,
    indices = [Index(
        value = [SearchHistory.QUERY_COLUMN],
        unique = true,
    )]
)
data class SearchHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = QUERY_COLUMN)
    val searchQuery: String
) {
    /**
     * The text that was searched; the same as searchQuery.
     */
    val queryText: String
        get() = searchQuery

    /**
     * These names are shared with the SearchHistoryDao queries so that table and column references
     * stay in step.
     */
    companion object {
        internal const val TABLE_NAME = "search_history_table"
        internal const val ID_COLUMN = "id"
        internal const val QUERY_COLUMN = "query"
    }
}
