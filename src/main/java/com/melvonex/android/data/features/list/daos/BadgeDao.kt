/*
 * Room DAO for the badges table, where each badge is tied to a parent movie row through
 * parent_movie_row_id. replaceBadges is the write path and the other methods read or delete by
 * that id.
 */
package com.melvonex.android.data.features.list.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melvonex.android.data.features.list.entities.BadgeEntity

@Dao
interface BadgeDao {
    /**
     * The delete and the insert run in one transaction, so readers never see the row between the
     * two steps with no badges.
     */
    @Transaction
    fun replaceBadges(id: String, data: List<BadgeEntity>) {
        deleteBadgesByRowId(id)
        insertBadges(data)
    }

    /**
     * Badges with an existing primary key overwrite the stored entry instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBadges(data: List<BadgeEntity>)

    @Query("select * from badges")
    fun getAllBadges(): List<BadgeEntity>

    @Query("select * from badges where parent_movie_row_id=:id")
    fun getBadgesByRowId(id: String): List<BadgeEntity>

    @Query("delete from badges where parent_movie_row_id=:id")
    fun deleteBadgesByRowId(id: String)
}
