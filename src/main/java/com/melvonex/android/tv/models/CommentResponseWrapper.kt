package com.melvonex.android.tv.models

import com.google.gson.annotations.SerializedName
import com.melvonex.android.tv.models.entities.Comment

/**
 * One page of the comments of a title, each under its own "comment" key, with the next page
 * link.
 */
data class CommentResponseWrapper(
    @SerializedName("data") val data: List<CommentWrapper>?,
    @SerializedName("links") val links: Links?,
) {
    data class CommentWrapper(
        @SerializedName("comment") val comment: Comment,
    )

    data class Links(
        @SerializedName("next") val nextPageUrl: String?,
    )
}
