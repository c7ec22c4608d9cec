package com.melvonex.android.data.features.search.history.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Holds the searches the user made, newest first.
 */
@Database(
    entities = [SearchHistory::class],
    version = 1,
)
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
}
