/*
 * Contract for turning cached rows, together with their items, into domain rows and for storing
 * network rows under a load key; both calls suspend, so callers need a coroutine.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.data.features.list.entities.RowWithItems
import com.melvonex.android.domain.features.list.models.BaseRow
import com.talbevio.network.features.vitrine.rows.NetworkRow

interface VitrineRowItemsCache {
  suspend fun toBaseRows(cachedRows: List<RowWithItems>): List<BaseRow<*>>

  suspend fun saveRows(key: VitrineLoadKey, rows: List<NetworkRow>)
}
