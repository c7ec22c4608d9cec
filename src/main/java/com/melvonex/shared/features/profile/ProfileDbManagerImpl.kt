/*
 * Implements the entity-level profile store by passing each call unchanged to ProfilesDao, with no
 * mapping, logging or checks of its own. ProfileManagerImpl calls through this class for most of
 * its operations and converts entities to and from domain profiles around these calls.
 */
package com.melvonex.shared.features.profile

import com.melvonex.shared.features.profile.db.ProfileEntity
import com.melvonex.shared.features.profile.db.ProfilesDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ProfileDbManagerImpl @Inject constructor(
    private val profilesDao: ProfilesDao,
) : ProfileDbManager {
    override suspend fun deleteAll() {
        profilesDao.deleteAll()
    }

    override suspend fun getProfileCount(): Int = profilesDao.count()

    override suspend fun getSelectedProfile(): ProfileEntity? {
        return profilesDao.findSelected()
    }

    override fun getSelectedProfileFlow(): Flow<ProfileEntity?> {
        return profilesDao.observeSelected()
    }

    override suspend fun addProfiles(profiles: List<ProfileEntity>) {
        profilesDao.insertAll(profiles)
    }

    override suspend fun saveProfiles(profiles: List<ProfileEntity>) {
        profilesDao.updateAll(profiles)
    }

    /**
     * How existing rows are treated is left entirely to ProfilesDao.replaceAll, since this method
     * adds no clearing or transaction of its own.
     */
    override suspend fun replaceProfiles(profiles: List<ProfileEntity>) {
        profilesDao.replaceAll(profiles)
    }

    override fun observeProfiles(): Flow<List<ProfileEntity>> {
        return profilesDao.observeAll()
    }

}
