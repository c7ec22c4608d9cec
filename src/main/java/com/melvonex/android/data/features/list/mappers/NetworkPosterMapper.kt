/*
 * Maps a nullable list of network posters to domain posters by their runtime subtype. Brick and
 * HeaderSlider each get an id, a thumb image and a click action, while null elements and any other
 * subtype become Poster.Unknown, so the output keeps the input's length. Click actions go through
 * the injected mapper with only the link key and type, leaving title and cover url null.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Poster
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.NetworkPoster
import javax.inject.Inject

class NetworkPosterMapper @Inject constructor(
    private val clickActionMapper: Mapper<NetworkClickAction, ClickAction>
) : NullableListMapper<NetworkPoster, Poster> {
    override fun map(input: List<NetworkPoster>?): List<Poster> {
        return input?.map {
            // The id is computed before the subtype check but only the two known subtypes use it.
            val id = Id(it?.id.orEmpty())
            when (it) {
                is NetworkPoster.Brick -> Poster.Brick(
                    id = id,
                    coverArt = CoverArt(thumb = it.pic?.image?.run {
                        // Brick's image sits under pic.image; a present ratio becomes Specified
                        // and a null one Unspecified, e.g. url "a", ratio null gives Image("a",
                        // Unspecified), and a missing pic or image falls back to the default
                        // image.
                        Image(
                            url = url.orEmpty(),
                            ratio = ratio?.let { Image.Ratio.Specified(it) }
                                ?: Image.Ratio.Unspecified
                        )
                    } ?: Image.defaultImage()),
                    clickAction = clickActionMapper.map(
                        NetworkClickAction(it.linkKey, it.linkType, null, null)
                    ),
                )

                is NetworkPoster.HeaderSlider -> Poster.HeaderSlider(
                    id = id,
                    coverArt = CoverArt(thumb = it.image?.run {
                        // HeaderSlider reads its image directly, with the same ratio and
                        // default-image rules as Brick.
                        Image(
                            url = url.orEmpty(),
                            ratio = ratio?.let { Image.Ratio.Specified(it) } ?: Image.Ratio.Unspecified
                        )
                    } ?: Image.defaultImage()),
                    clickAction = clickActionMapper.map(
                        NetworkClickAction(it.linkKey, it.linkType, null, null)
                    ),
                )

                // Null entries map to Unknown rather than being filtered out.
                null -> Poster.Unknown

                else -> Poster.Unknown
            }
        } ?: emptyList()
    }
}
