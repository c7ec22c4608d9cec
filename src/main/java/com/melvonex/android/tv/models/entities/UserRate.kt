package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's own vote on a title.
 */
@Parcelize
data class UserRate(
    @SerializedName("status") val likeStatus: LikeStatus? = LikeStatus.NONE,
) : Parcelable {

    /**
     * The ordinals match the domain LikeStatus (NONE 0, LIKE 1, DISLIKE 2), which the rate
     * extensions convert through.
     */
    enum class LikeStatus {
        @SerializedName(value = "none", alternate = ["NONE", "0"])
        NONE,

        @SerializedName(value = "like", alternate = ["LIKE", "1"])
        LIKE,

        @SerializedName(value = "dislike", alternate = ["DISLIKE", "2"])
        DISLIKE;

        companion object {
            fun from(ordinal: Int): LikeStatus = entries.getOrNull(ordinal) ?: NONE
        }
    }
}
