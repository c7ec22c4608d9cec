package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.list.daos.BadgeDao
import com.melvonex.android.data.features.list.entities.BadgeEntity
import com.talbevio.network.features.vitrine.NetworkMovie
import javax.inject.Inject

/**
 * Replaces the stored badges of one cached item with the given ones, in one transaction.
 */
class BadgeCacheDefault @Inject constructor(
    private val badgeDao: BadgeDao,
    private val badgeToEntityMapper: Mapper2<List<NetworkMovie.Badge.Info>, String, List<BadgeEntity>>,
) : BadgeCache {

    override fun saveBadges(key: String, badges: List<NetworkMovie.Badge.Info>) {
        badgeDao.replaceBadges(key, badgeToEntityMapper.map(badges, key))
    }
}
