/*
 * Contract for profile data: an observable profile list, a one-shot fetch, and remote selection
 * that returns the resulting UserProfile.
 */
package com.melvonex.android.domain.features.profiles.repository

import com.melvonex.android.domain.features.account.UserProfile
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.domain.features.profiles.usecases.RemoteSelectProfileUseCase
import kotlinx.coroutines.flow.Flow

interface ProfilesRepository {

    /**
     * Callers that omit forceFresh pass false, and what each value changes is left to
     * implementations.
     */
    fun observeProfiles(forceFresh: Boolean = false): Flow<List<Profile>>

    suspend fun fetchProfiles(): List<Profile>
    suspend fun selectProfile(params: RemoteSelectProfileUseCase.Params): UserProfile
}
