/*
 * Converts a nullable list of network profiles into domain Profile objects, putting empty strings
 * in place of missing fields.
 */
package com.melvonex.android.data.features.profiles.mappers

import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.talbevio.network.features.profiles.NetworkProfile
import javax.inject.Inject

class ProfilesDataMapper @Inject constructor() :
    NullableListMapper<NetworkProfile, Profile> {
    override fun map(input: List<NetworkProfile>?): List<Profile> {
        // A null list gives an empty list, while a null element still gives a Profile whose four
        // string fields are empty and whose last argument is false.
        return input?.map {
            Profile(
                it?.nameValue ?: "",
                it?.levelIdValue ?: "",
                it?.avatarUrlValue ?: "",
                it?.ageRangeTitleValue ?: "",
                false,
            )
        } ?: emptyList()
    }
}
