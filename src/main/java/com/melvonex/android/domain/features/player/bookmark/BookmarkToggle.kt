package com.melvonex.android.domain.features.player.bookmark

/**
 * The answer to toggling a bookmark: the new state and the url that toggles it back.
 */
data class BookmarkToggle(
    val url: String,
    val status: BookmarkStatus,
) {
    enum class BookmarkStatus {
        BOOKMAKRED,
        NOT_BOOKMARKED,
    }

    companion object {
        private val EMPTY = BookmarkToggle("", BookmarkStatus.NOT_BOOKMARKED)

        fun empty(): BookmarkToggle = EMPTY
    }
}
