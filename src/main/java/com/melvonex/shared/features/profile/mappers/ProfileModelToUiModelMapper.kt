/*
 * Turns one possibly-null ProfileEntity into a Profile and never returns null. A null input or
 * field yields empty strings and isSelected false. The fields move on the way: entity id fills
 * levelId, and description fills ageRangeTitle.
 */
package com.melvonex.shared.features.profile.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.shared.features.profile.db.ProfileEntity
import javax.inject.Inject

class ProfileModelToUiModelMapper @Inject constructor() :
    NullableInputMapper<ProfileEntity, Profile> {
    override fun map(input: ProfileEntity?): Profile {
        return Profile(
            name = input?.name.orEmpty(),
            levelId = input?.id.orEmpty(),
            avatarUrl = input?.avatarUrl.orEmpty(),
            ageRangeTitle = input?.description.orEmpty(),
            isSelected = input?.isSelected ?: false,
        )
    }
}
