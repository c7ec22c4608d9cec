package com.melvonex.shared.features.profile.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfilesDao {
    /**
     * Re-emits whenever profiles_table changes; with several selected rows, Room returns the
     * first.
     */
    @Query("select * from profiles_table where is_selected=1")
    fun observeSelectedLive(): LiveData<ProfileEntity?>

    @Query("select * from profiles_table")
    fun observeAll(): Flow<List<ProfileEntity>>

    @Query("select COUNT(*) from profiles_table ")
    suspend fun count(): Int

    @Query("select * from profiles_table where is_selected=1")
    suspend fun findSelected(): ProfileEntity?

    @Query("select * from profiles_table where is_selected=1")
    fun observeSelected(): Flow<ProfileEntity?>

    @Query("select * from profiles_table")
    suspend fun getAll(): List<ProfileEntity>

    @Query("delete from profiles_table")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(profiles: List<ProfileEntity>)

    /**
     * Matches rows by primary key; entities whose id is not stored are skipped, not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(profiles: List<ProfileEntity>)

    /**
     * Replaces all profiles and, if an ID is given, marks that profile as selected,
     * all in one transaction.
     */
    @Transaction
    suspend fun updateProfiles(profiles: List<ProfileEntity>, selectedId: String? = null) {
        // Deleting first keeps the plain insert from failing on existing ids; a duplicate id
        // inside the list still aborts and rolls everything back.
        deleteAll()
        insertAll(profiles)

        // Selecting comes after the insert because the UPDATE only matches existing rows; an id
        // absent from the list changes nothing.
        if (selectedId != null) {
            selectProfile(selectedId)
        }
    }

    /**
     * Uses @Transaction to wrap multiple database operations into a single atomic operation.
     * If any operation within this function fails, all changes are rolled back.
     */
    @Transaction
    suspend fun replaceAll(profiles: List<ProfileEntity>) {
        // First, clear out the old data
        deleteAll()
        // Then, insert the new data
        insertAll(profiles)
    }

    /**
     * A helper function that sets the is_selected flag for a single profile.
     *
     * @param profileId The ID of the profile to select.
     */
    @Query("UPDATE profiles_table SET is_selected = 1 WHERE id = :profileId")
    suspend fun selectProfile(profileId: String)

    /**
     * Deselects all profiles by setting is_selected to 0.
     */
    @Query("UPDATE profiles_table SET is_selected = 0")
    suspend fun clearSelection()
}
