package com.melvonex.android.data.features.list.cache

import com.talbevio.network.features.vitrine.rows.NetworkRow

/**
 * Produces a string identifier for a network row, used as its cache key.
 */
interface RowUniqueIdGenerator {
  fun generateId(networkRow: NetworkRow): String
}
