/*
 * Caches vitrine list responses in Room and serves them back as Vitrine values. A write replaces
 * the stored data for a key: it records the request time, deletes old movies and rows, stores the
 * filter flag, and saves the new rows with a next-page URL. A read observes stored rows for the
 * profile and page tag, throttles that stream, and maps each list to a Vitrine. It maps to null
 * while the key's last request is missing or older than its lifetime. The request store is shared
 * by both sides, so read yields data only after a write has marked the key.
 */
package com.melvonex.android.data.features.list.di

import androidx.room.Transaction
import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.features.cache.VitrineLastRequestStore
import com.melvonex.android.data.features.flags.FeatureFlags
import com.melvonex.android.data.features.flags.Flag
import com.melvonex.android.data.features.list.cache.RowCache
import com.melvonex.android.data.features.list.cache.VitrineRowItemsCache
import com.melvonex.android.data.features.list.daos.MoviesDao
import com.melvonex.android.data.features.list.daos.RowsDao
import com.melvonex.android.data.features.list.entities.RowWithItems
import com.melvonex.android.domain.features.list.models.Vitrine
import com.talbevio.network.features.vitrine.ListResponse
import com.talbevio.network.features.vitrine.rows.NetworkRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import org.threeten.bp.Duration
import timber.log.Timber
import javax.inject.Inject

class VitrineCache @Inject constructor(
    private val moviesDao: MoviesDao,
    private val rowsDao: RowsDao,
    private val rowCache: RowCache,
    private val rowItemsCache: VitrineRowItemsCache,
    private val lastRequestStore: VitrineLastRequestStore,
    private val featureFlags: FeatureFlags,
) : Cache<VitrineLoadKey, ListResponse, Vitrine> {

    /**
     * Clears movies before rows for every key and profile at once. The request store is not
     * cleared here, so a key still counted fresh reads as a Vitrine with no rows.
     */
    override suspend fun deleteAll() {
        Timber.d("deleteAll()")
        moviesDao.deleteAllMovies()
        rowsDao.deleteAllRows()
    }

    override suspend fun delete(key: VitrineLoadKey) {
        Timber.d("delete(), key=[%s]", key)
        // Movies are removed by URL alone, across all profiles, while rows are removed only for
        // this key's profile.
        val moviesDeleted = moviesDao.deleteMoviesByUrl(key.url)
        val rowsDeleted = rowsDao.deleteRowsByUrl(key.url, key.profileId)
        Timber.d("delete(), moviesDeleted=[%s], rowsDeleted=[%s]", moviesDeleted, rowsDeleted)
    }

    // "mycontent" vitrines go stale almost immediately, all others after a day.
    private fun durationFor(url: String): Duration {
        // The match can fall anywhere in the URL, query included: "a/mycontent?p=1" gets 2
        // seconds, while "a/movies" gets 24 hours.
        return if (url.contains("mycontent")) {
            Duration.ofSeconds(2)
        } else {
            Duration.ofHours(24)
        }
    }

    override fun read(key: VitrineLoadKey): Flow<Vitrine?> {
        Timber.d("read.before(%s), key=[%s]", this, key)
        // sample(500) emits at most the latest list every 500 ms, so the burst of Room updates
        // from a delete-then-save write collapses into fewer Vitrine mappings. The first value can
        // lag by up to that period.
        return rowsDao.observeRowsWithItems(
            profileId = key.profileId,
            pageTagId = key.tagId,
        ).sample(500)
            .map { rowWithItems ->
                rowWithItems.toVitrineOrNull(key)
            }
    }

    private suspend fun List<RowWithItems>.toVitrineOrNull(
        key: VitrineLoadKey,
    ): Vitrine? {
        // The lifetime comes from the URL alone, while freshness is looked up under the URL plus
        // profile.
        val duration = durationFor(key.url)
        val isExpiredOrNotRequested =
            lastRequestStore.isExpiredOrNotRequested(
                key.urlAndProfileId, duration,
            )

        Timber.d(
            "toVitrineOrNull(%s)[%s], isExpiredOrNotRequested=[%s] for=%s",
            this@VitrineCache, size, isExpiredOrNotRequested, key,
        )
        // Stale stored rows are ignored, so readers get null rather than outdated content.
        if (isExpiredOrNotRequested) return null
        val start = System.currentTimeMillis()
        // True if even one row is a grid.
        val isAnyGridRow = this.any { rowWithItems -> rowWithItems.rowEntity.isGrid }
        val rows = rowItemsCache.toBaseRows(this)
        Timber.d(
            "rowItemsCache.load() for [%s] items took %s ms on %s",
            size,
            System.currentTimeMillis() - start,
            Thread.currentThread().name,
        )

        Timber.d("rowItemsCache.load() returned:" + rows.map { baseRowItem -> baseRowItem.title })
        // Only the last row's vertical next-page URL counts; with no rows or a null URL it becomes
        // an empty string.
        val nextVitrineUrl = lastOrNull()?.rowEntity?.verticalNextPageUrl.orEmpty()
        val isFilterEnabled = featureFlags.isEnabled(Flag.Types.FILTER)
        Timber.d(
            "nextVitrineUrl=[%s], isFilterEnabled=[%s], isGrid=[%s]",
            nextVitrineUrl,
            isFilterEnabled,
            isAnyGridRow,
        )
        return Vitrine(rows, nextVitrineUrl, isFilterEnabled, isAnyGridRow)
    }

    @Transaction
    private suspend fun ListResponse.updateCache(key: VitrineLoadKey) {
        val items: List<NetworkRow> = rows.orEmpty()

        // A missing meta block and a null filterEnabled both leave the filter disabled.
        val filter = Flag.Filter(meta?.filterEnabled == true)
        Timber.d("updateCache(), filter=[%s]", filter)

        // Marking comes before the delete and saves, so emissions triggered by those changes
        // already pass the freshness check.
        lastRequestStore.markRequested(key.urlAndProfileId)
        delete(key)
        featureFlags.setFlag(filter)
        val parseNextPageUrl = parseNextPageUrl()
        rowCache.saveRows(key, items, parseNextPageUrl)
        rowItemsCache.saveRows(key, items)
    }

    override suspend fun write(key: VitrineLoadKey, response: ListResponse) {
        Timber.d("write(), key=[%s]", key)
        Timber.d("write(), items.size=[%s]", response.rows?.size)
        Timber.d("write(), items.linkKey=[%s]", response.rows?.map(NetworkRow::linkKey))
        response.updateCache(key)
    }

    private fun ListResponse.parseNextPageUrl(): String? {
        Timber.d("parseNextPageUrl(), moreRecords=[%s]", links?.moreRecords)

        // nextLink wins; fallbackLink is used only when nextLink is null, and a missing links
        // block gives null.
        var nextPageUrl: String? = links?.nextLink ?: links?.fallbackLink
        Timber.d("parseNextPageUrl(), nextLink=[%s]", nextPageUrl)

        val firstRowWithMovieOutputType =
            rows.orEmpty().firstOrNull { row -> row.outputType == NetworkRow.OutputType.MOVIE }
        Timber.d("parseNextPageUrl(), firstRowWithMovieOutputType=[%s]", firstRowWithMovieOutputType?.moreType)
        Timber.d("parseNextPageUrl(), firstRowWithMovieOutputType=[%s]", firstRowWithMovieOutputType?.outputType)
        Timber.d("parseNextPageUrl(), firstRowWithMovieOutputType=[%s]", firstRowWithMovieOutputType?.linkKey)
        val firstItemMoreTypeIsInfinity =
            firstRowWithMovieOutputType?.moreType == NetworkRow.MoreType.INFINITY
        Timber.d("parseNextPageUrl(), firstItemMoreTypeIsInfinity=[%s]", firstItemMoreTypeIsInfinity)
        // Only the first MOVIE row decides this; when its moreType is INFINITY, the link-based URL
        // is replaced by whatever nextPageUrl() returns.
        if (firstItemMoreTypeIsInfinity) {
            nextPageUrl = nextPageUrl()
        }
        Timber.d("parseNextPageUrl(), nextPageUrl=[%s]", nextPageUrl)

        Timber.d("parseNextPageUrl() links=[%s]", links)

        return nextPageUrl
    }
}
