package com.melvonex.shared.features.profile.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.shared.features.profile.db.ProfileEntity
import javax.inject.Inject

/**
 * The profile's level id is the stored id, and its age range title the stored description.
 */
class ProfileToModelMapper @Inject constructor() : Mapper<Profile, ProfileEntity> {
    override fun map(input: Profile): ProfileEntity =
        ProfileEntity(
            id = input.levelId,
            name = input.name,
            avatarUrl = input.avatarUrl,
            description = input.ageRangeTitle,
            isSelected = input.isSelected,
        )
}
