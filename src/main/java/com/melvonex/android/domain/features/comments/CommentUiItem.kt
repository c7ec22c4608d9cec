/*
 * Closed set of comment list entries: either a comment with its like and dislike counts, author,
 * HTML body and ID, or the EndReached marker.
 */
package com.melvonex.android.domain.features.comments

sealed interface CommentUiItem {
    data class NewComment(
        val likeCount: Int,
        val dislikeCount: Int,
        val commenterName: String,
        val htmlBody: String,
        val id: String
    ) : CommentUiItem

    data object EndReached : CommentUiItem
}
