/*
 * Rebuilds a Vitrine from cached item entities and maps network responses to a Vitrine through the
 * list mapper. buildVitrine groups items into rows and calls one builder per row type. Each
 * builder takes row metadata from the first item of its group. Tag, channel and movie builders map
 * every item through their injected mapper, while poster rows come back without items.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.toMore
import com.melvonex.android.data.features.list.mappers.VitrineListMapper
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.android.domain.features.list.models.Tag
import com.melvonex.android.domain.features.list.models.Vitrine
import com.talbevio.network.features.vitrine.ListResponse
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class VitrineCacheManager @Inject constructor(
  private val mapper: VitrineListMapper,
  private val tagMapper: Mapper<CachedItemEntity, Tag>,
  private val channelMapper: Mapper<CachedItemEntity, Channel>,
  private val movieMapper: Mapper<CachedItemEntity, BaseMovie>,
) {

  /**
   * Generates a [Vitrine] from cached items.
   */
  fun buildVitrine(cachedItems: List<CachedItemEntity>): Vitrine {
    val rows = mutableListOf<BaseRow<*>>()
    // Items that share a row id but differ in row type form separate rows; groupBy keeps
    // first-seen order, so rows appear as their first item appears in the input.
    val rowCache = cachedItems.groupBy { Pair(it.rowId, it.rowType) }

    Timber.d("parseCache(), group by %s rows", rowCache.size)
    rowCache.map { (rowId, cachedRowItems) ->
      val firstCachedItem = cachedRowItems.first()
      Timber.d("parseCache(), rowId=[%s], rowType[%s]", rowId, firstCachedItem.rowType)
      // The stored row type is an ordinal; a value outside the enum range throws here.
      val rowType = CachedItemEntity.RowType.values()[firstCachedItem.rowType]
      when (rowType) {
        CachedItemEntity.RowType.TAG -> rows.add(buildTagRow(cachedRowItems))
        CachedItemEntity.RowType.CHANNEL -> rows.add(buildChannelRow(cachedRowItems))
        CachedItemEntity.RowType.MOVIE -> rows.add(buildMovieRow(cachedRowItems))
        CachedItemEntity.RowType.POSTER -> rows.add(buildPosterRow(cachedRowItems))
      }
    }

    // The next page url is read from the first cached item only; an empty input gives an empty
    // string and no rows.
    return Vitrine(
      rows = rows,
      nextPageUrl = cachedItems.firstOrNull()?.nextPageUrl ?: "",
      filterFeatureFlagEnabled = false
    )
  }

  /**
   * Network responses bypass the cache and go straight to the list mapper.
   */
  fun mapResponse(listResponse: ListResponse): Vitrine {
    return mapper.map(listResponse)
  }

  /**
   * items must be non-empty, since first() throws otherwise; row metadata comes from the first
   * item.
   */
  fun buildChannelRow(items: List<CachedItemEntity>): BaseRow<Channel> {
    val firstCachedItem = items.first()
    return BaseRow.Channels(
      items = items.map { channelMapper.map(it) },
      id = firstCachedItem.rowId,
      tagId = firstCachedItem.tagId,
      more = firstCachedItem.more?.toMore() ?: More.empty(),
      title = firstCachedItem.rowTitle,
      showExtraInfo = false
    )
  }

  /**
   * Needs a non-empty list, like the other builders; the title and more link come from the first
   * item, and every item becomes a movie.
   */
  fun buildMovieRow(items: List<CachedItemEntity>): BaseRow<BaseMovie> {
    val firstCachedItem = items.first()
    return BaseRow.Movies(
      items = items.map { movieMapper.map(it) },
      more = firstCachedItem.more?.toMore() ?: More.empty(),
      id = firstCachedItem.rowId,
      tagId = firstCachedItem.tagId,
      title = firstCachedItem.rowTitle,
      showExtraInfo = false,
    )
  }

  /**
   * Cached poster items are not restored; only the more link survives, with placeholder id and
   * tagId.
   */
  fun buildPosterRow(items: List<CachedItemEntity>): BaseRow<Poster> {
    val firstCachedItem = items.first()
    return BaseRow.Posters(
      items = emptyList(),
      more = firstCachedItem.more?.toMore() ?: More.empty(),
      id = 0,
      tagId = "0",
      title = firstCachedItem.rowTitle,
      showExtraInfo = false,
    )
  }

  /**
   * Unlike the other builders, this one sets no title or showExtraInfo, so the Tags row uses
   * whatever its constructor provides.
   */
  fun buildTagRow(items: List<CachedItemEntity>): BaseRow.Tags {
    val firstCachedItem = items.first()
    return BaseRow.Tags(
      items = items.map { tagMapper.map(it) },
      more = firstCachedItem.more?.toMore() ?: More.empty(),
      id = firstCachedItem.rowId,
      tagId = firstCachedItem.tagId,
    )
  }
}
