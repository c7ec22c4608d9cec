package com.talbevio.network.features.bookmark.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a bookmark toggle: a message for the user and the new state.
 */
@JsonClass(generateAdapter = true)
data class NetworkBookmarkToggle(
    @Json(name = "message") val message: String?,
    @Json(name = "status") val status: BookmarkToggleStatus?,
) {
    /**
     * The toggle answer carries no follow-up link of its own.
     */
    val url: String?
        get() = null

    /**
     * The wire values are "bookmarked" and "not_bookmarked"; the misspelt constant name is kept
     * as the mappers know it.
     */
    enum class BookmarkToggleStatus {
        @Json(name = "bookmarked") BOOKMAKRED,
        @Json(name = "not_bookmarked") NOT_BOOKMARKED,
    }
}
