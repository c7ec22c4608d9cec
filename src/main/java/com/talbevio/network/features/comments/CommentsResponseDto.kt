/*
 * One page of comments: a nullable list and a nullable links object.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsResponseDto(
    val links: Links?,
    val data: List<CommentData>?
)
