package com.melvonex.android.tv.features.vitrine.view.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.domain.features.vitrine.VitrineRepository
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import timber.log.Timber

class VitrinePagingDataSource @Inject constructor(
    private val vitrineRepository: VitrineRepository,
) : PagingSource<VitrinePagingKey, BaseRow<RowItem>>() {

    override fun getRefreshKey(state: PagingState<VitrinePagingKey, BaseRow<RowItem>>): VitrinePagingKey? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val anchorPageIndex = state.pages.indexOf(anchorPage)
            val nextPage = state.pages.getOrNull(anchorPageIndex + 1)
            nextPage?.prevKey ?: state.pages.getOrNull(anchorPageIndex - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<VitrinePagingKey>): LoadResult<VitrinePagingKey, BaseRow<RowItem>> {
        // A refresh from a first page finds no refresh key (its prevKey is null); the source is then
        // invalidated, so the next one starts again from the pager's initial key.
        val key = params.key ?: return LoadResult.Invalid()
        Timber.d("v.key=%s", key)
        try {
            delay(1.seconds)
            val data = vitrineRepository.fetchVitrine(key.url)
            val rows = data.rows
            // True only for a first page with exactly one INFINITY row; the size check keeps
            // first() off an empty list.
            val isNoMoreData = rows.size == 1 && rows.first().more.type == More.Type.INFINITY && !key.loadMore
            Timber.d("key=%s", key)
            Timber.d("data.size=%s", rows.size)
            Timber.d("nextPageUrl=%s", data.nextPageUrl)
            // Outside grid requests, such a first page is reported as ShowGridDataTypeException
            // instead of a Page, so no rows are emitted.
            if (!key.isRequestedFromGrid && isNoMoreData && !key.loadMore) {
                return LoadResult.Error(ShowGridDataTypeException())
            }
            // An empty nextPageUrl ends paging. Follow-up keys set loadMore and keep
            // isRequestedFromGrid false, so the check above never fires again.
            val nextKey = data.nextPageUrl.takeIf { it.isNotEmpty() }?.let { VitrinePagingKey(it, true) }
            Timber.d("nextKey=%s", nextKey)
            return LoadResult.Page(
                data = rows,
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            Timber.e(e, "while loadload")
            return LoadResult.Error(e)
        }
    }
}
