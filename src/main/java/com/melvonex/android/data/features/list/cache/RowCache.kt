/*
 * Contract for persisting a page of network rows under a load key. The optional next-page URL
 * defaults to null.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.talbevio.network.features.vitrine.rows.NetworkRow

/**
 * Save rows to the cache
 */
interface RowCache {
    suspend fun saveRows(
        key: VitrineLoadKey,
        networkRows: List<NetworkRow>,
        nextPageUrl: String? = null
    )
}
