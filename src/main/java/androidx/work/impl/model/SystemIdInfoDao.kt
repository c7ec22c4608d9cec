package androidx.work.impl.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import unnamed.SystemIdInfoDaoDefaults

/**
 * Queries match on work spec id plus generation, so one work spec id can have several rows, one
 * per generation.
 */
@Dao
interface SystemIdInfoDao {
    fun a(id: WorkGenerationalId): SystemIdInfo? = SystemIdInfoDaoDefaults.findSystemIdInfo(this, id)

    /** Finds [SystemIdInfo] for a given `workSpecId` and `generation`. */
    @Query("SELECT * FROM SystemIdInfo WHERE work_spec_id=:workSpecId AND generation=:generation")
    fun b(workSpecId: String, generation: Int): SystemIdInfo?

    fun c(id: WorkGenerationalId) {
        SystemIdInfoDaoDefaults.removeSystemIdInfo(this, id)
    }

    /** Returns all available WorkSpec ids */
    @Query("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
    fun d(): List<String>

    /**
     * A row that clashes on its key overwrites the stored one instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun e(systemIdInfo: SystemIdInfo)

    /** Removes [SystemIdInfo] for a given `workSpecId` and `generation`. */
    @Query("DELETE FROM SystemIdInfo where work_spec_id=:workSpecId AND generation=:generation")
    fun f(workSpecId: String, generation: Int)

    /** Removes [SystemIdInfo] for a given `workSpecId`. */
    @Query("DELETE FROM SystemIdInfo where work_spec_id=:workSpecId")
    fun g(workSpecId: String)
}
