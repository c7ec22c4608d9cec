/*
 * Rebuilds a domain Tag from a cached item, turning all four stored image urls into cover art
 * slots and mapping the stored click action through the injected mapper.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Tag
import com.melvonex.android.domain.features.list.models.Title
import javax.inject.Inject

class CachedItemEntityToTagMapper @Inject constructor(
    private val clickActionEntityMapper: Mapper<ClickActionEntity, ClickAction>,
) : Mapper<CachedItemEntity, Tag> {
    /**
     * No ratio is stored with the urls, so each image gets Unspecified.
     */
    private fun toImage(imageUrl: String): Image =
        Image(imageUrl, Image.Ratio.Unspecified)
    /**
     * A null titleEn becomes an empty string, and a null clickAction maps to ClickAction.Nothing,
     * so incomplete cache entries still yield a Tag.
     */
    override fun map(input: CachedItemEntity): Tag =
        Tag(
            title = Title(input.titleFa, input.titleEn.orEmpty()),
            id = Id(input.id),
            coverArt = CoverArt(
                small = toImage(input.image.small),
                medium = toImage(input.image.medium),
                large = toImage(input.image.large),
                backdrop = toImage(input.image.coverUrl),
            ),
            clickAction = input.clickAction?.let(clickActionEntityMapper::map) ?: ClickAction.Nothing,
        )
}
