/*
 * Converts a stored poster entity into a domain Poster whose subtype depends on the entity's theme
 * string. Cover images and the click action are built first, then the theme, parsed through
 * NetworkPoster.Theme.from, picks Brick, HeaderSlider or Unknown.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.PosterEntity
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Poster
import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.NetworkPoster
import javax.inject.Inject
import timber.log.Timber

class PosterEntityToPosterMapper @Inject constructor(
    private val clickActionMapper: Mapper<NetworkClickAction, ClickAction>,
) : Mapper<PosterEntity, Poster> {
    override fun map(input: PosterEntity): Poster {
        val id = Id(input.id)
        // Maps the entity's image sizes onto art slots: coverUrl to landscape, small to portrait,
        // medium to thumb, large to brick.
        val coverArt =
            CoverArt(
                landscape = input.images.coverUrl.toImage(),
                portrait = input.images.small.toImage(),
                thumb = input.images.medium.toImage(),
                brick = input.images.large.toImage(),
            )
        // Only link key and parsed link type are passed, so title and cover URL take the
        // NetworkClickAction constructor defaults, and this mapping runs even when the poster ends
        // up Unknown.
        val clickAction =
            clickActionMapper.map(
                NetworkClickAction(
                    linkKey = input.linkKey,
                    linkType = LinkType.from(input.linkType),
                ),
            )
        // Each branch of the when assigns this, so the return never reads it uninitialized.
        lateinit var poster1: Poster
        val theme = input.theme
        val network = NetworkPoster.Theme.from(theme)
        Timber.d("theme=[%s]", network)
        when (network) {
            NetworkPoster.Theme.BRICK -> {
                poster1 = Poster.Brick(id = id, coverArt = coverArt, clickAction = clickAction)
            }

            NetworkPoster.Theme.THEATER -> {
                poster1 =
                    Poster.HeaderSlider(id = id, coverArt = coverArt, clickAction = clickAction)
            }

            else -> {
                // Any theme other than BRICK or THEATER discards the id, art and click action
                // built above.
                poster1 = Poster.Unknown
            }
        }
        return poster1
    }

    private fun String.toImage(): Image = Image(url = this, ratio = Image.Ratio.Unspecified)
}
