/*
 * Stores a posters row's items in the poster table and maps stored PosterEntity rows back to
 * Poster. Each poster records the URL it was loaded from, its row's generated id and its row's tag
 * id, which link it back to its parent row. The theme and link type are stored as enum ordinals
 * and stay null when absent.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.daos.PosterItemsDao
import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.data.features.list.entities.ImageEntity
import com.melvonex.android.data.features.list.entities.PosterEntity
import com.melvonex.android.domain.features.list.models.Poster
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject
import timber.log.Timber

class PosterCache @Inject constructor(
    private val postersDao: PosterItemsDao,
    private val posterEntityToPosterMapper: Mapper<PosterEntity, Poster>,
    private val rowUniqueIdGenerator: RowUniqueIdGenerator,
) : NetworkRowItemsCache<NetworkRow.Posters, PosterEntity, Poster> {

    private fun NetworkPoster.toEntity(
        networkRow: NetworkRow,
        url: String,
    ): PosterEntity {
        // The poster's single image URL fills all four ImageEntity sizes. A missing image gives
        // empty strings.
        return PosterEntity(
            id = id.orEmpty(),
            theme = theme?.ordinal,
            images = ImageEntity(
                large = image?.url.orEmpty(),
                medium = image?.url.orEmpty(),
                small = image?.url.orEmpty(),
                coverUrl = image?.url.orEmpty()
            ),
            linkKey = linkKey,
            linkType = linkType?.ordinal,
            parentUrl = url,
            // The row's id, as RowCache stores it in the row's link_key, ties the poster to it.
            parentLinkKey = rowUniqueIdGenerator.generateId(networkRow),
            parentTagId = networkRow.tagId
        )
    }

    override fun cacheRow(key: VitrineLoadKey, networkRow: NetworkRow.Posters) {
        Timber.d("PosterCache(), key=[%s], posters.size=[%s]", key, networkRow.postersList?.posters?.size)
        // With no poster list, insertPosters is never called. The movie caches differ here, since
        // they insert an empty list.
        networkRow.postersList?.posters?.run {
            postersDao.insertPosters(posters = this.map { it.toEntity(networkRow, key.url) })
        }
    }

    override fun toModel(cachedEntity: PosterEntity): Poster {
        return posterEntityToPosterMapper.map(cachedEntity)
    }
}
