package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * The answer to a wish-list toggle: the new state and a message for the user.
 */
data class WishToggleResponse(
    @SerializedName("data") val wishToggleResponseData: Data?,
) {
    data class Data(
        @SerializedName("status") val status: WishStatus?,
        @SerializedName("message") val message: String?,
    )

    enum class WishStatus {
        @SerializedName(value = "wish", alternate = ["WISH"])
        WISH,

        @SerializedName(value = "unwish", alternate = ["UNWISH"])
        UNWISH,
    }
}
