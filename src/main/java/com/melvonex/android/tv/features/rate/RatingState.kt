/*
 * Holds rating UI state: whether a like or dislike is in flight, the current like status, and an
 * optional failure message.
 */
package com.melvonex.android.tv.features.rate

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.tv.models.entities.UserRate

data class RatingState(
    val isToggling: Boolean = false,
    val likeStatus: UserRate.LikeStatus = UserRate.LikeStatus.NONE,
    val failedMessage: StringResource? = null
) {
    /** True while a like or dislike is being sent. */
    fun isTogglingState(): Boolean = isToggling

    /**
     * Returns likeStatus unchanged; a default-constructed state gives NONE.
     */
    val likeStatusValue: UserRate.LikeStatus
        get() = likeStatus
}
