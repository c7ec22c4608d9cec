/*
 * Converts a like status between the TV entity enum and the domain enum, in both directions, by
 * ordinal position.
 */
package com.melvonex.android.tv.features.rate

import com.melvonex.android.domain.features.rate.models.LikeStatus
import com.melvonex.android.tv.models.entities.UserRate

/**
 * Maps by position, so both enums must declare their constants in the same order.
 */
fun UserRate.LikeStatus.toLikeStatus(): LikeStatus {
    return LikeStatus.from(this.ordinal)
}

fun LikeStatus.toUserRateLikeStatus(): UserRate.LikeStatus {
    return UserRate.LikeStatus.from(this.ordinal)
}
