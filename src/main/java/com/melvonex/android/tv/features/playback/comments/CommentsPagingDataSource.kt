/*
 * Supplies comment pages for paging from the repository, keyed by an id and an optional page URL.
 * load fetches one page and builds the next key from the response's next-page URL, paging forward
 * only. A missing key or a thrown exception becomes an error result. getRefreshKey finds the key
 * that loaded the page around the anchor.
 */
package com.melvonex.android.tv.features.playback.comments

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melvonex.android.domain.features.comments.CommentRepository
import com.melvonex.android.domain.features.comments.CommentUiItem
import javax.inject.Inject
import timber.log.Timber

internal class CommentsPagingDataSource @Inject constructor(
    private val commentRepository: CommentRepository,
) : PagingSource<CommentsKey, CommentUiItem>() {
    override fun getRefreshKey(state: PagingState<CommentsKey, CommentUiItem>): CommentsKey? {
        // Every page from load has a null prevKey, so the first lookup gives null and the result
        // is the previous page's nextKey. That is the key that loaded the anchor page. For an
        // anchor in the first page both lookups are null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val anchorPageIndex = state.pages.indexOf(anchorPage)
            state.pages.getOrNull(anchorPageIndex + 1)?.prevKey
                ?: state.pages.getOrNull(anchorPageIndex - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<CommentsKey>): LoadResult<CommentsKey, CommentUiItem> {
        // A null key is turned into an error, so the initial load must be given a key.
        val key = params.key
            ?: return LoadResult.Error(IllegalArgumentException("key was nul!!!"))
        Timber.d("key=%s", key)

        return try {
            val respnse = commentRepository.getComments(key.id, key.url)
            Timber.d("going to return page %s", respnse.comments.size)
            LoadResult.Page(
                data = respnse.comments,
                prevKey = null, // Only paging forward.
                nextKey = respnse.nextPageUrl?.let { nextPage ->
                    CommentsKey(key.id, nextPage)
                },
            )
        } catch (e: Exception) {
            // Handle errors in this step.
            Timber.e(e)
            // Any exception from the repository becomes an error result instead of propagating,
            // and paging reports it as a load error.
            LoadResult.Error(e)
        }
    }
}
