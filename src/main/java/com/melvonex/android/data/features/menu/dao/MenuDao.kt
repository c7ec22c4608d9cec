/*
 * Gives Room access to the "menu" table. Rows are grouped by language and profile id: a caller can
 * clear or read one group at a time, either once or as a live stream. It can also wipe or read the
 * whole table.
 */
package com.melvonex.android.data.features.menu.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonex.android.data.features.menu.entities.MenuItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MenuDao {
    /**
     * REPLACE overwrites any stored row with the same id, profile_id and language. This method is
     * not suspending, so it runs blocking on the caller's thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(menuItems: List<MenuItemEntity>)

    @Query("delete from menu")
    suspend fun deleteAll()

    @Query("select * from menu")
    suspend fun getAll(): List<MenuItemEntity>

    /**
     * Inserting only replaces rows with matching keys, so items missing from a newer list stay
     * unless their group is cleared here first.
     */
    @Query("delete from menu where language =:language and profile_id=:profileId ")
    suspend fun deleteByLanguageAndProfile(
        language: String,
        profileId: String
    )

    /**
     * Room re-runs this query and emits a fresh list whenever the menu table changes.
     */
    @Query("select * from menu where language =:language and profile_id=:profileId")
    fun observeByLanguageAndProfile(
        language: String,
        profileId: String
    ): Flow<List<MenuItemEntity>>

    @Query("select * from menu where language =:language and profile_id=:profileId")
    suspend fun getByLanguageAndProfile(
        language: String,
        profileId: String
    ): List<MenuItemEntity>
}
