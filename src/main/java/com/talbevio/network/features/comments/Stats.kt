package com.talbevio.network.features.comments

import com.squareup.moshi.Json

/**
 * The like or dislike count of a comment.
 */
data class Stats(
    @Json(name = "cnt") val count: Int?,
)
