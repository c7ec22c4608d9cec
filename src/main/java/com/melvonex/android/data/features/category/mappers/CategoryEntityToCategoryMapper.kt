/*
 * Rebuilds a domain category from a cached row, pairing the stored title with its English title
 * and passing a click action built from the row's link fields to the injected link mapper.
 */
package com.melvonex.android.data.features.category.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.category.cache.entities.CategoryEntity
import com.melvonex.android.data.features.list.mappers.NetworkLinkMapper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.NetworkClickAction
import javax.inject.Inject

/**
 * Takes the same link mapper as the network-side category mapper, so cached and live categories
 * get their click actions the same way.
 */
class CategoryEntityToCategoryMapper @Inject constructor(
    private val networkLinkMapper: NetworkLinkMapper,

    ) : Mapper<CategoryEntity, Category> {

    override fun map(input: CategoryEntity): Category {
        // The click action reuses the Persian title and cover URL, and the stored integer link
        // type goes through LinkType.fromValue before reaching the link mapper.
        return Category(
            id = input.id,
            title = Title(
                persian = input.title,
                english = input.titleEn,
            ),
            count = input.count,
            coverUrl = input.coverUrl,
            _clickAction = networkLinkMapper.map(
                NetworkClickAction(
                    linkKey = input.linkKey,
                    linkType = LinkType.fromValue(input.linkType),
                    title = input.title,
                    coverUrl = input.coverUrl,
                ),
            ),
        )
    }
}
