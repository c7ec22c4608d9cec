/*
 * Turns the category list into a single BaseRow.Tags row, with one Tag per category in input
 * order, a fixed row id and an empty More.
 */
package com.melvonex.android.tv.features.category

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.domain.features.list.models.Tag
import javax.inject.Inject

/**
 * The categories as one row of tag cards (cover and title; a click opens the category's list).
 */
class CategoryListToTagRowMapper @Inject constructor() : Mapper<List<Category>, BaseRow.Tags> {
    /**
     * An empty input gives a row with no items rather than no row, and tagId is left empty.
     */
    override fun map(input: List<Category>): BaseRow.Tags = BaseRow.Tags(
        id = CATEGORIES_ROW_ID,
        tagId = "",
        items = input.map { category ->
            Tag(
                Id(category.id),
                category.title,
                CoverArt(thumb = Image(category.coverUrl)),
                category.clickAction,
            )
        },
        more = More.empty(),
    )

    private companion object {
        // Fixed, so every mapped categories row carries the same id.
        const val CATEGORIES_ROW_ID = 99_000L
    }
}
