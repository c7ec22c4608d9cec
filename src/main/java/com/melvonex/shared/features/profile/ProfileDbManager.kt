/*
 * Declares the entity-level profile storage operations: clearing and counting profiles, reading or
 * observing the selected one, and inserting, updating or replacing lists of ProfileEntity rows.
 */
package com.melvonex.shared.features.profile

import com.melvonex.shared.features.profile.db.ProfileEntity
import kotlinx.coroutines.flow.Flow

interface ProfileDbManager {
    suspend fun deleteAll()
    suspend fun getProfileCount(): Int
    suspend fun getSelectedProfile(): ProfileEntity?
    fun getSelectedProfileFlow(): Flow<ProfileEntity?>
    suspend fun addProfiles(profiles: List<ProfileEntity>)
    suspend fun saveProfiles(profiles: List<ProfileEntity>)
    suspend fun replaceProfiles(profiles: List<ProfileEntity>)
    fun observeProfiles(): Flow<List<ProfileEntity>>

}
