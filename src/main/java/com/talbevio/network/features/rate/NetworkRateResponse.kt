package com.talbevio.network.features.rate

import com.squareup.moshi.Json

/**
 * The answer to a like or dislike: the user's rate now, how many rated, the like percent and a
 * message to show.
 */
data class NetworkRateResponse(
    @Json(name = "user_rate_status") val userRateStatus: RateStatus?,
    @Json(name = "rate_cnt") val rateCount: Int?,
    @Json(name = "percent") val percent: String?,
    @Json(name = "message") val message: String?,
) {
    /**
     * Same order as the domain like status, since values are carried over by ordinal.
     */
    enum class RateStatus {
        @Json(name = "none") NONE,
        @Json(name = "like") LIKE,
        @Json(name = "dislike") DISLIKE,
    }
}
