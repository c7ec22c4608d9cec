/*
 * Exposes bookmark toggling as a single injectable use case backed by the bookmark repository.
 */
package com.melvonex.android.domain.features.player.bookmark

import javax.inject.Inject

class ToggleBookmarkUseCase @Inject constructor(private val bookmarkRepository: BookmarkRepository) {
    /**
     * Passes the URL straight through, and a null from the repository is returned unchanged.
     */
    suspend fun toggle(url: String): BookmarkToggle? {
        return bookmarkRepository.toggleBookmark(url)
    }
}
