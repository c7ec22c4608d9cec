/*
 * Caches header menu items for each language and profile through the DAO, and uses a separate
 * last-request store to decide whether cached rows may be shown. A write first records the request
 * for the key, then maps the network menus to entities tagged with that key and inserts them. A
 * read observes the DAO and maps entities to domain items. It emits null instead of rows whenever
 * the store reports that the key was never requested or that its six-hour window has expired,
 * which callers can treat as a cue to fetch again. Removal and emptiness checks, for the whole
 * cache or for one key, go straight to the DAO.
 */
package com.melvonex.android.data.features.menu

import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.cache.HeaderMenuLastRequestStore
import com.melvonex.android.data.features.list.di.MenuLoadKey
import com.melvonex.android.data.features.menu.dao.MenuDao
import com.melvonex.android.data.features.menu.entities.MenuItemEntity
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.talbevio.network.features.menu.NetworkMenu
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.Duration
import timber.log.Timber

internal class MenuCache @Inject constructor(
    private val menuDao: MenuDao,
    private val networkToEntityMapper: Mapper2<NetworkMenu, MenuLoadKey, MenuItemEntity>,
    private val entityToHeaderMapper: Mapper<MenuItemEntity, HeaderMenuItem>,
    private val lastRequestStore: HeaderMenuLastRequestStore
) : Cache<MenuLoadKey, List<NetworkMenu>, List<HeaderMenuItem>> {

    override suspend fun clear() {
        menuDao.deleteAll()
    }

    override suspend fun isEmpty(): Boolean {
        return menuDao.getAll().isEmpty()
    }

    override suspend fun remove(key: MenuLoadKey) {
        menuDao.deleteByLanguageAndProfile(key.languageCode, key.profileKey)
    }

    /**
     * A null result from the DAO counts as empty, just like an empty list.
     */
    override suspend fun isEmpty(key: MenuLoadKey): Boolean {
        return menuDao.getByLanguageAndProfile(key.languageCode, key.profileKey)
            .isNullOrEmpty()
    }

    override fun read(key: MenuLoadKey): Flow<List<HeaderMenuItem>?> {
        Timber.d("MenuCache.read(), key=[%s]", key)
        // Freshness is checked inside map, so it is evaluated again only when the DAO emits.
        // Passing the six-hour mark does not by itself push a new null downstream.
        return menuDao.observeByLanguageAndProfile(key.languageCode, key.profileKey)
            .map { menus ->
                Timber.d("menuDao.getAllMenuItemsFlow(), menus=[%s]", menus)
                val isExpired = lastRequestStore.isExpired(
                    languageProfileKey = key.languageProfileKey,
                    duration = Duration.ofHours(6)
                )
                val hasBeenRequested = lastRequestStore.hasBeenRequested(key.languageProfileKey)
                Timber.d("isExpired=[%s], hasBeenRequested=[%s]", isExpired, hasBeenRequested)
                // Emit null when the cached menu is stale or was never fetched
                if (!isExpired && hasBeenRequested) {
                    menus.map {
                        entityToHeaderMapper.map(it)
                    }
                } else {
                    null
                }
            }
    }

    override suspend fun write(key: MenuLoadKey, response: List<NetworkMenu>) {
        // Marking the key as requested before inserting lets the emission caused by the insert
        // pass the hasBeenRequested check.
        lastRequestStore.updateLastRequest(key.languageProfileKey)
        Timber.d("remote network menu key=[%s]=[%s]", key, response.map { it.title })
        menuDao.insertItems(
            response.map {
                networkToEntityMapper.map(it, key)
            }
        )
    }
}
