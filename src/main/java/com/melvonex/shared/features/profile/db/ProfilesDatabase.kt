package com.melvonex.shared.features.profile.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The profiles of the signed-in account and which one is selected.
 */
@Database(
    entities = [ProfileEntity::class],
    version = 1,
)
abstract class ProfilesDatabase : RoomDatabase() {
    abstract fun profilesDao(): ProfilesDao
}
