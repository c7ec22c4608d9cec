/*
 * Pairs a comment id with its attributes object; both may be null.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentData(
    val id: String?,
    val attributes: CommentAttributes?
)
