package com.melvonex.android.data.features.profiles.repository

import com.melvonex.android.domain.features.profiles.models.Profile

/**
 * A place the profile list can be read from.
 */
interface ProfileDataSource {
    suspend fun getProfiles(): List<Profile>
}
