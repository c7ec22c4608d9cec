/*
 * Maps a network category straight to the domain model without the cache, using the same defaults
 * as the cache path: empty strings for missing text and 0 for an unparsable count.
 */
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

    override fun map(input: CategoryDto): Category {
        // The click action, unlike the domain fields, gets the raw nullable link key, type, title
        // and cover, so the link mapper handles their nulls.
        return Category(
            id = input.id.orEmpty(),
            title = Title(
                persian = input.title.orEmpty(),
                english = input.titleEn.orEmpty(),
            ),
            count = input.count?.toIntOrNull() ?: 0,
            coverUrl = input.coverUrl.orEmpty(),
            _clickAction = networkLinkMapper.map(
                NetworkClickAction(
                    linkKey = input.linkKey,
                    linkType = input.linkType,
                    title = input.title,
                    coverUrl = input.coverUrl,
                ),
            ),
        )
    }
}
