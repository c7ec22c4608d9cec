/*
 * Adapts ProfileManager to the Cache interface with a Unit key, so one entry holds the whole
 * profile list. Reads stream observeProfiles and log each emission. Writes pass the new list to
 * updateProfiles along with the levelId of the profile selected before the write. Clear and delete
 * both call deleteAll.
 */
package com.melvonex.shared.features.profile

import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.domain.features.profiles.models.Profile
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ProfilesCache @Inject constructor(
    val profileManager: ProfileManager
) : Cache<Unit, List<Profile>, List<Profile>> {

    override fun read(key: Unit): Flow<List<Profile>> {
        Timber.d("read")
        return profileManager.observeProfiles().onEach {
            Timber.d("read=%s", it)
        }
    }

    override suspend fun write(key: Unit, response: List<Profile>) {
        Timber.d("write, response=%s", response)
        // The selection is fetched before updateProfiles runs, so it reflects the state before the
        // write; with no selected profile, a null levelId is passed.
        val profile = profileManager.getSelectedProfile()
        val count = profileManager.getProfileCount()
        Timber.d("write,count=%s, selectedProfile=%s", count, profile)
        profileManager.updateProfiles(response, profile?.levelId)
    }

    override suspend fun clear() {
        Timber.d("deleteAll()")
        profileManager.deleteAll()
    }

    override suspend fun delete(key: Unit) {
        Timber.d("delete()")
        profileManager.deleteAll()
    }
}
