/*
 * Room DAO for poster entities. Inserts replace entries whose key clashes, and reads list every
 * stored poster or only those whose parent_link_key matches.
 */
package com.melvonex.android.data.features.list.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonex.android.data.features.list.entities.PosterEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PosterItemsDao {
    /**
     * The return type is nullable, so callers must handle null as well as an empty list.
     */
    @Query("select * from poster_items")
    fun getAllPosters(): List<PosterEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPoster(movieEntity: PosterEntity)

    @Query("select * from movies where url =:url and profile_id = :profileId order by page_order")
    fun observePosters(url: String, profileId: String): Flow<List<PosterEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPosters(posters: List<PosterEntity>)

    @Query("delete from movies")
    fun deleteAllPosters()

    @Query("delete from movies where url =:key")
    fun deletePostersByUrl(key: String)

    /**
     * Selects by the parent link key, not by the poster's own url.
     */
    @Query("select * from poster_items where parent_link_key=:key")
    fun getPostersByLinkKey(key: String): List<PosterEntity>
}
