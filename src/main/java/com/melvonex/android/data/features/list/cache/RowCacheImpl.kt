/*
 * Turns network rows into row entities and writes them through the DAO. saveRows maps each row
 * with toRowEntity, which drops rows whose output type is UNKNOWN or that are not displayable,
 * builds a storage key and sets an ordering value. Only after mapping does saveRows decide the
 * grid flag, which it then copies onto every stored entity.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.features.list.daos.RowsDao
import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.data.features.list.entities.RowEntity
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject
import timber.log.Timber

class RowCacheImpl @Inject constructor(
  private val rowsDao: RowsDao,
  private val rowUniqueIdGenerator: RowUniqueIdGenerator
) : RowCache {

  override suspend fun saveRows(
    key: VitrineLoadKey,
    networkRows: List<NetworkRow>,
    nextPageUrl: String?
  ) {
    val rows = networkRows
      .mapIndexedNotNull { index: Int, networkRow: NetworkRow ->
        networkRow.toRowEntity(key, nextPageUrl, index)
      }
    Timber.d("caching %s rows", rows.size)
    // Grid only when exactly one row survives filtering, it has INFINITY more type, and this is a
    // first load; for example, two rows or a load-more page give false for all.
    val isGrid = rows.size == 1 && rows.first()
      .moreType == NetworkRow.MoreType.INFINITY.ordinal && !key.isLoadMore
    Timber.d("caching %s rows, isGrid=[%s]", rows.size, isGrid)
    rowsDao.insertRows(rows.map { it.copy(isGrid = isGrid) })
  }

  fun NetworkRow.shouldSkipRow(): Boolean {
    return outputType == NetworkRow.OutputType.UNKNOWN || !isDisplayable
  }

  fun NetworkRow.toRowEntity(
    key: VitrineLoadKey,
    nextPageUrl: String?,
    index: Int
  ): RowEntity? {
    Timber.d("caching[%s]=[%s][%s][%s]", index, outputType, url, linkText)
    if (shouldSkipRow()) return null
    val hasMoreRecords = try {
      // A null links gives the string "null", so the result is false; any string containing "true"
      // counts as true.
      links?.moreRecords.toString().contains("true")
    } catch (e: Exception) {
      Timber.d("while converting more_records ${e.message}")
      false
    }
    Timber.d("row=[%s] hasMoreRecords=[%s], showAll=[%s]", url, hasMoreRecords, showAll)
    val rowId = rowUniqueIdGenerator.generateId(this)
    // Load-more rows are ordered by insertion time, initial rows by their index
    val pageAdditionTimeInNanos = if (key.isLoadMore) {
      // Adding the index keeps rows of one batch in order, since the calls run within nanoseconds
      // of each other.
      System.nanoTime() + index
    } else {
      index.toLong()
    }
    // The storage key joins the load url, the generated row id and the tag id, so url "a", id "b"
    // and a null tag id give "ab".
    return RowEntity(
      roomId = key.url + rowId + tagId.orEmpty(),
      url = key.url,
      linkKey = rowId,
      moreType = moreType?.ordinal,
      id = numericId,
      outputType = outputType?.ordinal,
      linkType = linkType?.ordinal,
      linkText = linkText,
      tagId = tagId.orEmpty(),
      pageTagId = key.tagId,
      profileId = key.profileId,
      moreUrl = links?.moreUrl,
      verticalNextPageUrl = nextPageUrl,
      showAll = showAll ?: false,
      moreRecords = hasMoreRecords,
      pageAdditionTimeInNanos = pageAdditionTimeInNanos
    )
  }
}
