/*
 * Room access to the search history table: a live list ordered by id, plus insert and delete.
 */
package com.melvonex.android.data.features.search.history.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM ${SearchHistory.TABLE_NAME} ORDER BY ${SearchHistory.ID_COLUMN} DESC")
    fun observeSearchHistory(): Flow<List<SearchHistory>>

    /**
     * REPLACE removes the row that holds the same query and inserts a fresh one, and with id 0 a
     * new, higher id is assigned, so a repeated search moves to the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchHistory: SearchHistory)

    @Delete
    suspend fun delete(searchHistory: SearchHistory)
}
