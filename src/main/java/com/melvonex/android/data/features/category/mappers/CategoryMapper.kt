package com.melvonex.android.data.features.category.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.mappers.NetworkLinkMapper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.vitrine.NetworkClickAction
import javax.inject.Inject

class CategoryMapper @Inject constructor(
    private val networkLinkMapper: NetworkLinkMapper,

    ) : Mapper<CategoryDto, Category> {

    /**
     * Same fields as the cached path, but the click action gets the raw nullable DTO values.
     */
    override fun map(input: CategoryDto): Category {
        return Category(
            identifier = input.tagId.orEmpty(),
            heading = Title(
                fa = input.titleText.orEmpty(),
                en = input.titleEnglish.orEmpty(),
            ),
            count = input.cnt?.toIntOrNull() ?: 0,
            coverImageUrl = input.cover.orEmpty(),
            clickAction = networkLinkMapper.map(
                NetworkClickAction(
                    key = input.linkKeyValue,
                    type = input.linkTypeValue,
                    title = input.titleText,
                    photoUrl = input.cover,
                ),
            ),
        )
    }
}
