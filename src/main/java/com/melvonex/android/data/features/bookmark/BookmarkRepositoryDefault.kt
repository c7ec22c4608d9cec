/*
 * Toggles a bookmark for a URL through the network API and maps the reply to the domain
 * BookmarkToggle. The request runs inside withContext on the injected IO dispatcher, so the
 * network work is moved off the caller's dispatcher.
 */
package com.melvonex.android.data.features.bookmark

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.player.bookmark.BookmarkRepository
import com.melvonex.android.domain.features.player.bookmark.BookmarkToggle
import com.talbevio.network.features.bookmark.BookmarkApi
import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BookmarkRepositoryDefault @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val bookmarkApi: BookmarkApi,
    private val bookmarkToggleDataMapper: NullableInputMapper<NetworkBookmarkToggle, BookmarkToggle>,
) : BookmarkRepository {
    override suspend fun toggleBookmark(url: String): BookmarkToggle = withContext(ioDispatcher) {
        // The mapper takes nullable input, so it decides how a missing or partial reply turns into
        // a BookmarkToggle.
        bookmarkApi.toggleBookmark(url).let(bookmarkToggleDataMapper::map)
    }
}
