package com.melvonex.android.data.features.list.cache

import com.talbevio.network.features.vitrine.NetworkMovie

/**
 * Cache badges for each specific id
 */
interface BadgeCache {
    /**
     * The key is the same composite id used as the cached item's key in MovieRowCache, which ties
     * the badges to that item.
     */
    fun saveBadges(key: String, badges: List<NetworkMovie.Badge.Info>)
}
