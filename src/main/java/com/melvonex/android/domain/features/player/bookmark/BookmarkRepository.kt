/*
 * Declares a suspending bookmark toggle for a URL that returns a nullable result.
 */
package com.melvonex.android.domain.features.player.bookmark

interface BookmarkRepository {
    suspend fun toggleBookmark(url: String): BookmarkToggle?
}
