/*
 * Turns a nullable list of network tags into domain Tag models, returning an empty list when the
 * list itself is null. Every missing string field becomes an empty string, and each tag's click
 * action comes from the injected click-action mapper.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Tag
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.NetworkTag
import javax.inject.Inject

class NetworkTagMapper @Inject constructor(
    private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
) : NullableListMapper<NetworkTag, Tag> {
    /**
     * The single cover URL fills both the portrait and brick images while landscape and thumb stay
     * empty, so a tag whose coverUrl is "a.jpg" gets "a.jpg" in exactly those two slots. The click
     * action receives the tag's title and cover URL along with its link key and type.
     */
    override fun map(input: List<NetworkTag>?): List<Tag> =
        input
            ?.map { item ->
                Tag(
                    id = Id(item?.id.orEmpty()),
                    title = Title(item?.title.orEmpty(), item?.titleEn.orEmpty()),
                    coverArt =
                        CoverArt(
                            landscape = Image.empty(),
                            portrait = Image(item?.coverUrl.orEmpty()),
                            thumb = Image.empty(),
                            brick = Image(item?.coverUrl.orEmpty()),
                        ),
                    clickAction =
                        networkLinkMapper.map(
                            NetworkClickAction(
                                linkKey = item?.linkKey,
                                linkType = item?.linkType,
                                title = item?.title,
                                coverUrl = item?.coverUrl,
                            ),
                        ),
                )
            }.orEmpty()
}
