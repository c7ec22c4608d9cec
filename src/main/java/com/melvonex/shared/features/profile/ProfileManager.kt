/*
 * Declares the domain-level profile API, which works with Profile models instead of database
 * entities. It also adds a selectedProfileFlow extension property that delegates to
 * getSelectedProfileFlow, so callers can read it as a property.
 */
package com.melvonex.shared.features.profile

import com.melvonex.android.domain.features.profiles.models.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileManager {
    suspend fun deleteAll()
    suspend fun getProfileCount(): Int
    suspend fun getSelectedProfile(): Profile?
    fun getSelectedProfileFlow(): Flow<Profile?>
    suspend fun getProfiles(): List<Profile>
    suspend fun addProfiles(profiles: List<Profile>)
    suspend fun saveProfiles(profiles: List<Profile>)
    fun observeProfiles(): Flow<List<Profile>>
    /**
     * selectedId is nullable, and what a null does is decided by the implementation.
     */
    suspend fun updateProfiles(profiles: List<Profile>, selectedId: String?)
    suspend fun replaceProfiles(profiles: List<Profile>)
    suspend fun selectProfile(selectedId: String)
    suspend fun isAnyProfileSelected(): Boolean
}

/**
 * The selected profile, or null when none is selected; emits again on every change.
 */
val ProfileManager.selectedProfileFlow: Flow<Profile?>
    get() = getSelectedProfileFlow()
