/*
 * Converts a network category into a cache row for the profile in the load key, replacing missing
 * text with empty strings to fill the non-null columns.
 */
package com.melvonex.android.data.features.category.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.category.cache.entities.CategoryEntity
import com.melvonex.android.data.features.list.di.CategoryLoadKey
import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.vitrine.LinkType
import javax.inject.Inject

class CategoryDtoToCategoryEntityMapper @Inject constructor() : Mapper2<CategoryDto, CategoryLoadKey, CategoryEntity?> {

    override fun map(input: CategoryDto, input1: CategoryLoadKey): CategoryEntity {
        // A missing or non-numeric count, such as "12a", becomes 0, while "12" becomes 12.
        val count = input.count?.toIntOrNull() ?: 0
        // Link type is stored as the enum's ordinal, using UNKNOWN when it is absent.
        return CategoryEntity(
            linkKey = input.linkKey.orEmpty(),
            id = input.id.orEmpty(),
            title = input.title.orEmpty(),
            titleEn = input.titleEn.orEmpty(),
            count = count,
            coverUrl = input.coverUrl.orEmpty(),
            profileId = input1.profileId,
            linkType = (input.linkType ?: LinkType.UNKNOWN).ordinal,

            )
    }
}
