package com.melvonex.android.data.features.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LastRequestDao {
    /**
     * A newer time for the same request and key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: LastRequestEntity)

    @Query("select * from ${LastRequestEntity.tableName} where request = :request and request_key = :key")
    suspend fun get(request: Request, key: String): LastRequestEntity?

    @Query("delete from ${LastRequestEntity.tableName} where request = :request and request_key = :key")
    suspend fun delete(request: Request, key: String)

    /**
     * Forgets every request, so every cache counts as never requested afterwards.
     */
    @Query("delete from ${LastRequestEntity.tableName}")
    suspend fun clear()
}
