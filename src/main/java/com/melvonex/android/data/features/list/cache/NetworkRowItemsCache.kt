package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.domain.features.list.models.RowItem
import com.talbevio.network.features.vitrine.rows.NetworkRow

/**
 * Maps a network row type T to a stored CachedEntity and a model O. CachedEntity is only consumed,
 * hence contravariant.
 */
interface NetworkRowItemsCache<T : NetworkRow, in CachedEntity, O : RowItem> {
    fun cacheRow(key: VitrineLoadKey, networkRow: T)  // caches the whole row
    fun toModel(cachedEntity: CachedEntity): O  // maps a cached entity to its model
}
