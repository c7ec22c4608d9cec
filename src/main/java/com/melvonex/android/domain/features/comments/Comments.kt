/*
 * Pairs one page of comments with an optional URL for the following page, null by default.
 */
package com.melvonex.android.domain.features.comments

data class Comments(
    val comments: List<CommentUiItem.NewComment>,
    val nextPageUrl: String? = null
)
