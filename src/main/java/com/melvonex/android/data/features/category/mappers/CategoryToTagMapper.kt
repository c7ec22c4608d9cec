/*
 * Turns a list of domain categories into tags, one per category and in the same order, wrapping
 * the id in Id and the cover URL in an image cover art.
 */
package com.melvonex.android.data.features.category.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Tag
import javax.inject.Inject

class CategoryToTagMapper @Inject constructor() : ListMapper<Category, Tag> {
    override fun map(input: List<Category>): List<Tag> {
        // The title and click action are passed through unchanged, and an empty list yields an
        // empty list.
        return input.map { category ->
            Tag(
                id = Id(category.id),
                title = category.title,
                coverArt = CoverArt(Image(category.coverUrl)),
                clickAction = category.clickAction,
            )
        }
    }
}
