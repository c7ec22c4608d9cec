package com.melvonex.android.domain.features.rate.models

/**
 * The user's rating of a title. [value] is what the rate request sends. Same order as the network
 * and legacy like states, since values are carried over by ordinal.
 */
enum class LikeStatus(val value: Int) {
    NONE(0),
    LIKE(1),
    DISLIKE(2);

    companion object {
        fun from(ordinal: Int): LikeStatus = entries.getOrNull(ordinal) ?: NONE
    }
}
