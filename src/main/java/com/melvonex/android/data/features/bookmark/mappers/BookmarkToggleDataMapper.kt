/*
 * Turns a possibly null network bookmark toggle into the domain BookmarkToggle, and a private
 * extension translates the status enum.
 */
package com.melvonex.android.data.features.bookmark.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.player.bookmark.BookmarkToggle
import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle
import javax.inject.Inject

class BookmarkToggleDataMapper @Inject constructor() :
    NullableInputMapper<NetworkBookmarkToggle, BookmarkToggle> {

    /**
     * A null response gives BookmarkToggle.empty(), while a present response with a null url keeps
     * an empty url.
     */
    override fun map(input: NetworkBookmarkToggle?): BookmarkToggle = input?.let {
        BookmarkToggle(
            url = it.url.orEmpty(),
            status = it.status.toBookmarkStatus()
        )
    } ?: BookmarkToggle.empty()

    /**
     * Only BOOKMAKRED maps to the bookmarked status, and a null or any other status counts as
     * NOT_BOOKMARKED.
     */
    private fun NetworkBookmarkToggle.BookmarkToggleStatus?.toBookmarkStatus() = when (this) {
        NetworkBookmarkToggle.BookmarkToggleStatus.BOOKMAKRED -> BookmarkToggle.BookmarkStatus.BOOKMAKRED
        else -> BookmarkToggle.BookmarkStatus.NOT_BOOKMARKED
    }
}
