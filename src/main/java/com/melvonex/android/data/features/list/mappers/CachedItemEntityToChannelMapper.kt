/*
 * Rebuilds a domain Channel from a cached item using only the small and large image urls, while
 * thumb and background get default images. A null English title becomes an empty string, and a
 * null click action becomes ClickAction.Nothing.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import javax.inject.Inject

class CachedItemEntityToChannelMapper @Inject constructor(
    private val clickActionEntityMapper: Mapper<ClickActionEntity, ClickAction>,
) : Mapper<CachedItemEntity, Channel> {
    override fun map(input: CachedItemEntity): Channel =
        Channel(
            title = Title(input.titleFa, input.titleEn.orEmpty()),
            id = Id(input.id),
            // The same slots the network channel mapper fills: the logo as live picture and the
            // cover as header background.
            coverArt = CoverArt(
                thumb = Image.defaultImage(),
                live = toImage(input.image.small),
                background = Image.defaultImage(),
                backgroundHeader = toImage(input.image.large),
            ),
            clickAction = input.clickAction?.let(clickActionEntityMapper::map) ?: ClickAction.Nothing,
        )

    /**
     * The cached entity keeps only url strings, so every image rebuilt here carries
     * Ratio.Unspecified.
     */
    private fun toImage(imageUrl: String): Image = Image(imageUrl, Image.Ratio.Unspecified)
}
