/*
 * Converts a nullable list of network channel records into domain Channel models, one per element,
 * filling absent fields with empty strings, zero or false so no output field is null. Building the
 * tap target is handed to the injected click-action mapper, which gets a NetworkClickAction made
 * from the channel's link key, title and url, with the link type fixed to LIVE. A null input list
 * yields an empty list.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.NetworkChannel
import com.talbevio.network.features.vitrine.NetworkClickAction
import javax.inject.Inject

class NetworkChannelMapper @Inject constructor(
    private val clickActionMapper: Mapper<NetworkClickAction, ClickAction>
) : NullableListMapper<NetworkChannel, Channel> {
    override fun map(input: List<NetworkChannel>?): List<Channel> {
        // Null elements are not dropped: each becomes a Channel with an empty id and title, so the
        // output size always equals the input size.
        return input?.map {
            // Only the live logo and the header background come from the record; thumb and
            // background always use the default image.
            Channel(
                id = Id(it?.id.orEmpty()),
                title = Title(it?.title.orEmpty()),
                coverArt = CoverArt(
                    thumb = Image.defaultImage(),
                    live = Image(it?.channelLogo.orEmpty()),
                    background = Image.defaultImage(),
                    backgroundHeader = Image(it?.coverImage.orEmpty()),
                ),
                clickAction = clickActionMapper.map(
                    NetworkClickAction(
                        it?.linkKey,
                        linkType = LinkType.LIVE,
                        it?.title,
                        it?.url
                    )
                ),
                description = it?.description.orEmpty(),
                liveTimestamp = it?.liveTimestamp ?: 0L,
                isLive = it?.isLive ?: false,
                movieLogo = it?.movieLogo.orEmpty(),
            )

        } ?: emptyList()
    }
}
