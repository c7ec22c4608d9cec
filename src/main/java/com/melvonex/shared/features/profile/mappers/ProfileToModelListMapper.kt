/*
 * Maps Profile objects back to ProfileEntity rows by running the injected single-item mapper on
 * each element, keeping size and order. It is the reverse of ProfileModelToUiModelListMapper.
 */
package com.melvonex.shared.features.profile.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.shared.features.profile.db.ProfileEntity
import javax.inject.Inject

class ProfileToModelListMapper @Inject constructor(
    private val profileToModelMapper: Mapper<Profile, ProfileEntity>
) : ListMapper<Profile, ProfileEntity> {
    override fun map(input: List<Profile>): List<ProfileEntity> {
        return input.map {
            profileToModelMapper.map(it)
        }
    }
}
