/*
 * Result of submitting a rating: the user's status, the count, a percentage as text, and a
 * message.
 */
package com.melvonex.android.domain.features.rate.models

data class RateResponse(
    val userRateStatus: LikeStatus,
    val rateCount: Int,
    val percent: String,
    val message: String,
)
