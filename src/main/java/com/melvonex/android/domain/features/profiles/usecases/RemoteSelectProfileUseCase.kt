/*
 * Selects a profile remotely by passing the level id in Params straight to the repository and
 * returning the UserProfile it produces.
 */
package com.melvonex.android.domain.features.profiles.usecases

import com.melvonex.android.domain.features.account.UserProfile
import com.melvonex.android.domain.features.profiles.repository.ProfilesRepository
import javax.inject.Inject

class RemoteSelectProfileUseCase @Inject constructor(
    private val profilesRepository: ProfilesRepository
) {
    /**
     * No exception is caught here, so repository failures reach the caller unchanged.
     */
    suspend operator fun invoke(params: Params): UserProfile {
        return profilesRepository.selectProfile(params)
    }

    data class Params(
        val levelId: String
    )
}
