/*
 * Room DAO for cached items in the movies table. Inserts replace entries whose key clashes, and
 * reads either by parent link key or as a live stream filtered by url and profile.
 */
package com.melvonex.android.data.features.list.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MoviesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMovie(movieEntity: CachedItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMovies(movieEntity: List<CachedItemEntity>)

    @Query("delete from movies")
    suspend fun deleteAllMovies()

    @Query("select * from movies")
    fun getAllMovies(): List<CachedItemEntity>

    @Query("select * from movies where parent_link_key=:key")
    fun getMoviesByLinkKey(key: String): List<CachedItemEntity>

    /**
     * The Flow emits again whenever the movies table changes, and page_order keeps the items in
     * the order they were paged in.
     */
    @Query(value = "select * from movies where url =:url and profile_id = :profileId order by page_order")
    fun observeMovies(url: String, profileId: String): Flow<List<CachedItemEntity>>

    /**
     * Returns the number of deleted entries; no profile filter is applied, so entries for every
     * profile with that url go.
     */
    @Query("delete from movies where url =:key")
    suspend fun deleteMoviesByUrl(key: String): Int
}
