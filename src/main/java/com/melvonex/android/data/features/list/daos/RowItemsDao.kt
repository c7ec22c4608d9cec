/*
 * Room DAO that bulk-inserts row-item links, replacing any entry with a clashing key.
 */
package com.melvonex.android.data.features.list.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.melvonex.android.data.features.list.entities.RowItems

@Dao
interface RowItemsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRowItems(rows: List<RowItems>)
}
