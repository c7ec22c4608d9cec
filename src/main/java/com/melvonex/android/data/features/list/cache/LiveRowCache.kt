/*
 * Caches a live-TV row's channels in the movies table as CachedItemEntity rows of LIVE type and
 * CHANNEL row type, and maps them back to Channel through the injected mapper. Each row key joins
 * the channel id, the row's generated id and the load URL. pageOrder keeps the channel's position
 * within the row.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.daos.MoviesDao
import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.data.features.list.entities.ImageEntity
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject

class LiveRowCache @Inject constructor(
    private val moviesDao: MoviesDao,
    private val clickActionMapper: Mapper<ClickAction, ClickActionEntity>,
    private val rowUniqueIdGenerator: RowUniqueIdGenerator,
    private val cachedItemEntityToChannelMapper: Mapper<CachedItemEntity, Channel>
) :
    NetworkRowItemsCache<NetworkRow.LiveTVs, CachedItemEntity, Channel> {

    override fun cacheRow(key: VitrineLoadKey, networkRow: NetworkRow.LiveTVs) {
        // When the row has no channel list, orEmpty passes an empty list, so insertMovies is still
        // called, with nothing in it.
        moviesDao.insertMovies(
            networkRow.channelsList?.channels?.mapIndexed { index, channel ->
                val uniqueIdPart = rowUniqueIdGenerator.generateId(networkRow)
                // Example: channel "c7" in a row whose generated id is "r1", loaded from "/home",
                // gets "c7-r1-/home". A missing channel id makes the key start with "-".
                val id = "${channel.id.orEmpty()}-$uniqueIdPart-${key.url}"
                // Only the large and small images are filled, with the cover image and the channel
                // logo. percentWatched is fixed at 0, serial is null, and the click action opens
                // the live player with the channel's cover.
                CachedItemEntity(
                    movieRowId = id,
                    id = channel.id.orEmpty(),
                    parentLinkKey = uniqueIdPart,
                    url = key.url,
                    titleFa = channel.title.orEmpty(),
                    titleEn = channel.enTitle.orEmpty(),
                    type = CachedItemEntity.Type.LIVE.ordinal,
                    pageOrder = index,
                    profileId = key.profileId,
                    image = ImageEntity(
                        large = channel.coverImage.orEmpty(),
                        medium = "",
                        small = channel.channelLogo.orEmpty(),
                        coverUrl = ""
                    ),
                    clickAction = clickActionMapper.map(
                        input = ClickAction.Open.LivePlayer(
                            channelId = channel.id.orEmpty(),
                            coverArt = CoverArt(
                                Image(url = channel.coverImage.orEmpty())
                            )
                        )
                    ),
                    percentWatched = 0,
                    serial = null,
                    rowType = CachedItemEntity.RowType.CHANNEL.ordinal
                )
            }.orEmpty()
        )
    }

    override fun toModel(cachedEntity: CachedItemEntity): Channel {
        return cachedItemEntityToChannelMapper.map(cachedEntity)
    }
}
