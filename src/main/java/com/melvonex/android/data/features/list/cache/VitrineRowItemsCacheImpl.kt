/*
 * Moves vitrine rows between the network layer, the local cache and domain models. saveRows sends
 * each cacheable row to the typed cache for its subtype. toBaseRows goes the other way: for each
 * RowWithItems read from Room it picks the row kind from the stored output type, keeps only the
 * items whose url matches the row, and maps them through the same cache. It also builds a More
 * descriptor with buildMore and drops rows that end up with no items.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.MovieWithBadges
import com.melvonex.android.data.features.list.entities.PosterEntity
import com.melvonex.android.data.features.list.entities.RowEntity
import com.melvonex.android.data.features.list.entities.RowWithItems
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.domain.features.list.models.Poster
import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.rows.HeaderSliderNetworkRow
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.talbevio.network.features.vitrine.rows.NetworkRow.MoreType
import javax.inject.Inject
import timber.log.Timber

/**
 * Each injected cache both stores one row kind and later turns its stored entity back into a
 * domain model, so a row must be read back through the cache that wrote it.
 */
class VitrineRowItemsCacheImpl @Inject constructor(
    private val posterCache: NetworkRowItemsCache<NetworkRow.Posters, PosterEntity, Poster>,
    private val moviesRowCache: NetworkRowItemsCache<NetworkRow.Movies, MovieWithBadges, BaseMovie>,
    private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
    private val liveCache: NetworkRowItemsCache<NetworkRow.LiveTVs, CachedItemEntity, Channel>
) : VitrineRowItemsCache {
    /**
     * Rows are written one after another in list order, each call suspending until its cache is
     * done; an empty list writes nothing.
     */
    override suspend fun saveRows(key: VitrineLoadKey, rows: List<NetworkRow>) {
        Timber.d("cache() remote rows.size=[%s]", rows.size)
        for (row in rows) {
            if (!row.isCacheable()) {
                continue
            }
            // Crew, Tags, Unknown and header slider rows fall through to Unit, so they are never
            // stored even when they pass the cacheable check.
            when (row) {
                is NetworkRow.Movies -> moviesRowCache.cacheRow(key, row)
                is NetworkRow.Posters -> posterCache.cacheRow(key, row)
                is NetworkRow.Crew,
                is NetworkRow.Tags,
                NetworkRow.Unknown,
                is HeaderSliderNetworkRow -> Unit

                is NetworkRow.LiveTVs -> liveCache.cacheRow(key, row)
            }
        }
    }

    /**
     * Emits at most one BaseRow per cached row, and only for the poster, movie and live TV output
     * types with a non-null item list. Example: one POSTER row with two matching posters, one
     * MOVIE row whose items all carry other urls, and one row of another type give two rows before
     * the final filter and one row after it.
     */
    @Suppress("NestedBlockDepth", "LongMethod")
    override suspend fun toBaseRows(cachedRows: List<RowWithItems>): List<BaseRow<*>> {
        val result = mutableListOf<BaseRow<*>>()
        Timber.d("load(), cachedRows=[%s]", cachedRows.size)
        for (info in cachedRows) {
            val rowEntity = info.rowEntity
            // A missing id becomes 0L and a missing tagId or linkText becomes an empty string, so
            // the domain rows never receive nulls for these.
            val rowId = rowEntity.id ?: 0L
            val rowTagId = rowEntity.tagId.orEmpty()
            val rowTitle = rowEntity.linkText.orEmpty()
            val linkKey = rowEntity.linkKey
            val type: NetworkRow.OutputType = NetworkRow.OutputType(rowEntity.outputType)
            val linkType = LinkType(rowEntity.linkType)
            // moreLink is true only when moreRecords is exactly true; null counts as false.
            val more = buildMore(
                rowEntity = rowEntity,
                moreType = MoreType(rowEntity.moreType),
                moreLink = rowEntity.moreRecords == true,
                linkType = linkType
            )
            Timber.d(
                "load(), rowId=[%s], rowTagId=[%s], rowTitle=[%s], type=[%s], linkKey=[%s]," +
                    "more=[%s]",
                rowId,
                rowTagId,
                rowTitle,
                type,
                linkKey,
                more
            )
            // Only items whose parent url matches the row's url belong to that row
            when (type) {
                NetworkRow.OutputType.POSTER -> {
                    if (info.posters != null) {
                        val matchPosters = info.posters.filter {
                            it.parentUrl == rowEntity.url
                        }
                        result += BaseRow.Posters(
                            rowId,
                            rowTagId,
                            rowTitle,
                            matchPosters.map { posterCache.toModel(it) },
                            more,
                            false
                        )
                    }
                }

                NetworkRow.OutputType.MOVIE -> {
                    if (info.movieWithBadges != null) {
                        // Movie items are matched on the movie's own url, not on a parent url
                        // field.
                        val matchMovies = info.movieWithBadges.filter {
                            it.movie.url == rowEntity.url
                        }
                        result += BaseRow.Movies(
                            rowId,
                            rowTagId,
                            rowTitle,
                            matchMovies.map { moviesRowCache.toModel(it) },
                            more,
                            false
                        )
                    }
                }

                // Live TV rows read the movieWithBadges relation and unwrap the movie entity,
                // because liveCache works on CachedItemEntity; the badges are discarded here.
                NetworkRow.OutputType.LIVE_TV -> {
                    if (info.movieWithBadges != null) {
                        val matchMovies: List<CachedItemEntity> = info.movieWithBadges.map {
                            it.movie
                        }.filter {
                            it.url == rowEntity.url
                        }
                        // Channels takes more before the title, unlike Posters and Movies.
                        result += BaseRow.Channels(
                            rowId,
                            rowTagId,
                            matchMovies.map { liveCache.toModel(it) },
                            more,
                            rowTitle,
                            false
                        )
                    }
                }

                else -> {}
            }
        }
        Timber.d("result=[%s]", result.size)
        // A row whose stored items all failed the url match is dropped here as well.
        return result.filter {
            !it.items.isEmpty()
        }
    }

    /**
     * Returns More.empty() when the type is UNKNOWN, or when linkKey is empty and moreUrl is null.
     * Otherwise the key prefers linkKey; for example, linkKey "" with moreUrl "x" gives key "x".
     */
    private fun buildMore(
        rowEntity: RowEntity,
        moreType: MoreType,
        moreLink: Boolean,
        linkType: LinkType
    ): More = if (moreType == MoreType.UNKNOWN) {
        More.empty()
    } else {
        val key = if (rowEntity.linkKey.isNotEmpty()) {
            rowEntity.linkKey
        } else {
            // The return exits buildMore itself, not just this branch.
            rowEntity.moreUrl ?: return More.empty()
        }
        // With moreLink set, showAll is forced true whatever the stored flag says.
        val showAll = rowEntity.showAll == true || moreLink

        More(
            showAll = showAll,
            isNotNoLink = rowEntity.linkType != LinkType.NO_LINK.ordinal || moreLink,
            linkKey = key,
            tagId = rowEntity.tagId,
            // A "more" link opens the row's more url as a filter
            clickAction = networkLinkMapper.map(
                NetworkClickAction(
                    if (moreLink) rowEntity.moreUrl else key,
                    if (moreLink) LinkType.FILTER else linkType,
                    null,
                    null,
                    moreType
                )
            ),
            type = More.Type.from(moreType.ordinal)
        )
    }
}
