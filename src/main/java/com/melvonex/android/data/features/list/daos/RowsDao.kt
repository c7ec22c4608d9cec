/*
 * Room DAO for vitrine rows, each scoped to a profile and located by page tag, url or link key.
 * The observe query feeds RowWithItems lists that the cache layer turns into domain rows. The
 * delete methods clear all rows, one profile's rows for a url, or a single entity.
 */
package com.melvonex.android.data.features.list.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melvonex.android.data.features.list.entities.RowEntity
import com.melvonex.android.data.features.list.entities.RowWithItems
import kotlinx.coroutines.flow.Flow

@Dao
interface RowsDao {

    /**
     * Marked as a transaction because Room loads RowWithItems relations in extra queries. Ordering
     * by addition time returns rows in insertion order, and the Flow emits again on table changes.
     */
    @Query("SELECT * FROM rows where `pageTagId`=:pageTagId AND `profileId`=:profileId order by row_addition_time_ns ASC")
    @Transaction
    fun observeRowsWithItems(profileId: String, pageTagId: String): Flow<List<RowWithItems>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRows(rows: List<RowEntity>)

    @Query("select * from rows where url=:url and profileId=:profileId")
    suspend fun getRows(url: String, profileId: String): List<RowEntity>

    @Query("delete from rows")
    suspend fun deleteAllRows()

    /**
     * Returns how many rows were deleted, so zero means nothing matched.
     */
    @Query("delete from rows where url=:url and profileId=:profileId")
    suspend fun deleteRowsByUrl(url: String, profileId: String): Int

    /**
     * Not filtered by profile; returns null when no row matches.
     */
    @Query("SELECT * FROM rows where `url`=:url AND link_key=:linkKey")
    suspend fun getRowByLinkKey(url: String, linkKey: String): RowEntity?

    @Delete
    suspend fun deleteRow(rowEntity: RowEntity): Int
}
