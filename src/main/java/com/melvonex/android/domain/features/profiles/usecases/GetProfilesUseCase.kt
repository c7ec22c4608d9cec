/*
 * Exposes the repository's observable profile list to callers, with each emission carried as a
 * Result rather than a bare list.
 */
package com.melvonex.android.domain.features.profiles.usecases

import com.melvonex.android.core.utils.Result
import com.melvonex.android.core.utils.asResult
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.domain.features.profiles.repository.ProfilesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetProfilesUseCase @Inject constructor(
    private val profilesRepository: ProfilesRepository,
) {
    operator fun invoke(fresh: Boolean): Flow<Result<List<Profile>>> {
        // fresh is forwarded as forceFresh, and this use case adds no caching or filtering of its
        // own.
        val flow = profilesRepository.observeProfiles(fresh)
        return flow.asResult()
    }
}
