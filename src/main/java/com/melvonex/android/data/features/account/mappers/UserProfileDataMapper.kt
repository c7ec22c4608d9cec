/*
 * Maps a possibly null network profile to a domain UserProfile.
 */
package com.melvonex.android.data.features.account.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.account.UserProfile
import com.talbevio.network.features.account.NetworkUserProfile
import javax.inject.Inject

class UserProfileDataMapper @Inject constructor() :
    NullableInputMapper<NetworkUserProfile, UserProfile> {

    /**
     * With null input, or any null field, that field becomes an empty string, so a UserProfile is
     * always returned.
     */
    override fun map(input: NetworkUserProfile?): UserProfile {
        return UserProfile(
            token = input?.token.orEmpty(),
            username = input?.username.orEmpty(),
            userId = input?.userId.orEmpty()
        )
    }
}
