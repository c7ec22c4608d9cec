/*
 * Loads a flat, forward-only list of catalogue items for the Paging library. Each load fetches the
 * key's URL through the list API, maps the network rows, flattens their items and drops tags and
 * header sliders. The next key comes from parseNextPageUrl. Because prevKey is always null, a
 * refresh resumes from the previous page's nextKey.
 */
package com.melvonex.android.tv.features.vitrine.view.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.features.list.mappers.NetworkRowMapper
import com.melvonex.android.domain.features.list.models.HeaderSlider
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.domain.features.list.models.Tag
import com.talbevio.network.features.vitrine.ListApi
import com.talbevio.network.features.vitrine.ListResponse
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class GridVitrinePagingDataSource @Inject constructor(
    private val listApi: ListApi,
    private val mapper: NetworkRowMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PagingSource<VitrinePagingKey, RowItem>() {

    /**
     * With pages A, B and C and the anchor in B, C's prevKey is null, so A's nextKey (the key that
     * loaded B) is returned. An anchor in A yields null.
     */
    override fun getRefreshKey(state: PagingState<VitrinePagingKey, RowItem>): VitrinePagingKey? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val anchorPageIndex = state.pages.indexOf(anchorPage)
            val nextPage = state.pages.getOrNull(anchorPageIndex + 1)
            nextPage?.prevKey ?: state.pages.getOrNull(anchorPageIndex - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<VitrinePagingKey>): LoadResult<VitrinePagingKey, RowItem> {
        // No refresh key (an anchor in the first page): the source is invalidated, so the next one
        // starts again from the pager's initial key.
        val key = params.key ?: return LoadResult.Invalid()
        Timber.d("grid.key=%s", key)
        try {
            // Only the network call runs on the IO dispatcher; mapping runs in the caller's
            // context.
            val response = withContext(ioDispatcher) {
                listApi.getList(key.url)
            }
            // Holds every successful page back for half a second before mapping.
            delay(500)
            val nextPageUrl = parseNextPageUrl(response)
            val data = response.rows.orEmpty()
            val rowMovies = mapper.map(data)
            // Each mapped row contributes its items in order, so rows of 3 and 2 items give 5,
            // minus any Tag or HeaderSlider.
            val movies = rowMovies.map { it.items }.flatten().filterNot { it is Tag }.filterNot { it is HeaderSlider }
            Timber.d("key=%s", key)
            Timber.d("grid-movies.size=%s", movies.size)
            Timber.d("nextPageUrl=%s", nextPageUrl)
            Timber.d("going to return loadresult.page")
            return LoadResult.Page(
                data = movies,
                prevKey = null, // Only paging forward.
                nextKey = nextPageUrl?.let { VitrinePagingKey(it, true) },
            )
        } catch (e: Exception) {
            // Any exception, whether from the request or from mapping, is logged and returned as
            // an error result instead of being thrown.
            Timber.e(e)
            return LoadResult.Error(e)
        }
    }

    fun parseNextPageUrl(response: ListResponse): String? {
        val moreUrl = response.links?.more
        // Falls back from next to nextPage; when the links are missing the result is null, which
        // ends paging.
        var nextPageUrl = response.links?.next ?: response.links?.nextPage
        val scrollType = response.rows?.find { it.outputType == NetworkRow.OutputType.MOVIE }
        // An infinity-type movie row replaces the link with response.moreUrl, even when that value
        // is null.
        if (scrollType?.moreType == NetworkRow.MoreType.INFINITY) {
            nextPageUrl = response.moreUrl
        }
        Timber.d("parseNextPageUrl(), nextPageUrl=[%s]", nextPageUrl)
        return nextPageUrl
    }
}
