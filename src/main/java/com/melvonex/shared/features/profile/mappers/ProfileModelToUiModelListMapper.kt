/*
 * Maps a list of ProfileEntity rows to Profile objects by applying the injected single-item mapper
 * to each element in turn. Output size and order match the input, and an empty list gives an empty
 * list.
 */
package com.melvonex.shared.features.profile.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.shared.features.profile.db.ProfileEntity
import javax.inject.Inject

class ProfileModelToUiModelListMapper @Inject constructor(
    private val profileModelToUiModelMapper: NullableInputMapper<ProfileEntity, Profile>
) : ListMapper<ProfileEntity, Profile> {
    override fun map(input: List<ProfileEntity>): List<Profile> {
        return input.map {
            profileModelToUiModelMapper.map(it)
        }
    }
}
