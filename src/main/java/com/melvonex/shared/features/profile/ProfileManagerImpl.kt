/*
 * Converts between domain Profile models and ProfileEntity rows through the injected mappers and
 * sends each call on to storage. Most operations go through ProfileDbManager. getProfiles,
 * updateProfiles and selectProfile call ProfilesDao directly, so both must point at the same
 * database for their results to agree. Reads map entities to Profiles on the way out, and writes
 * map Profiles to entities before they are stored.
 */
package com.melvonex.shared.features.profile

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.shared.features.profile.db.ProfileEntity
import com.melvonex.shared.features.profile.db.ProfilesDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ProfileManagerImpl @Inject constructor(
    private val profilesDao: ProfilesDao,
    private val profileDbManager: ProfileDbManager,
    private val profileModelToProfileMapper: NullableInputMapper<ProfileEntity, Profile>,
    private val profileToModelListMapper: ListMapper<Profile, ProfileEntity>,
    private val profileModelToProfileListMapper: ListMapper<ProfileEntity, Profile>,
) :
    ProfileManager {
    override suspend fun deleteAll() {
        Timber.d("deleteAll profiles")
        profileDbManager.deleteAll()
    }

    override suspend fun getProfileCount(): Int {
        return profileDbManager.getProfileCount()
    }

    override suspend fun getSelectedProfile(): Profile? {
        // The nullable mapper runs only for a non-null entity here, so when nothing is selected
        // the method returns null directly.
        return profileDbManager.getSelectedProfile()?.let(profileModelToProfileMapper::map)
    }

    override fun getSelectedProfileFlow(): Flow<Profile?> {
        Timber.d("getSelectedProfileFlow")
        // Unlike getSelectedProfile, null emissions reach the mapper too, which
        // NullableInputMapper accepts as input.
        return profileDbManager.getSelectedProfileFlow()
            .onEach { Timber.d("getSelectedProfileFlow=%s", it) }
            .map(profileModelToProfileMapper::map)
    }


    override suspend fun getProfiles(): List<Profile> {
        return profilesDao.getAll().run(profileModelToProfileListMapper::map)
    }

    override suspend fun addProfiles(profiles: List<Profile>) {
        profileDbManager.addProfiles(profileToModelListMapper.map(profiles))
    }

    override suspend fun saveProfiles(profiles: List<Profile>) {
        profileDbManager.saveProfiles(profileToModelListMapper.map(profiles))
    }

    override fun observeProfiles(): Flow<List<Profile>> {
        return profileDbManager.observeProfiles()
            .map(profileModelToProfileListMapper::map)
    }


    override suspend fun updateProfiles(
        profiles: List<Profile>,
        selectedId: String?,
    ) {
        Timber.d("updateProfiles(), selected=%s", selectedId)
        return profilesDao.updateProfiles(profileToModelListMapper.map(profiles), selectedId)
    }

    override suspend fun replaceProfiles(profiles: List<Profile>) {
        profileDbManager.replaceProfiles(profileToModelListMapper.map(profiles))
    }

    override suspend fun selectProfile(selectedId: String) {
        // The selection is cleared before the new id is marked, so the previously selected profile
        // does not stay selected alongside the new one.
        profilesDao.clearSelection()
        profilesDao.selectProfile(selectedId)
    }

    override suspend fun isAnyProfileSelected(): Boolean {
        // This counts as selected only when a selected profile exists and its levelId is
        // non-empty: a null profile, a null levelId or "" all give false.
        return !getSelectedProfile()?.levelId.isNullOrEmpty()
    }
}
