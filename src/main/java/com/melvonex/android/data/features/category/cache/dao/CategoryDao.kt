/*
 * Room access for the cached category table: rows are upserted in bulk, observed per profile as a
 * Flow, and cleared for every profile at once.
 */
package com.melvonex.android.data.features.category.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonex.android.data.features.category.cache.entities.CategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {

    /**
     * Rows sharing a link key overwrite each other.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(menuItems: List<CategoryEntity>)

    @Query("select * from ${CategoryEntity.tableName} where profile_id=:profileId")
    fun observeByProfileId(profileId: String): Flow<List<CategoryEntity>?>

    @Query("delete from ${CategoryEntity.tableName}")
    suspend fun deleteAll()
}
