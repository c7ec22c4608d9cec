package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * Legacy account page items.
 */
sealed class ProfileItem {

    /**
     * The signed-in account as the account page shows it: its sign-in state and the text of its
     * subscription state.
     */
    data class Profile(
        @SerializedName("profile_icon_info") val profile_icon_info: IconInfo?,
        @SerializedName("profile_state_info") val profile_state_info: StateInfo?,
    ) : ProfileItem() {

        data class IconInfo(
            @SerializedName("state") val state: State?,
            @SerializedName("avatar") val avatar: String?,
        )

        data class StateInfo(
            @SerializedName("descr") val descr: Text?,
        )

        data class Text(
            @SerializedName("text") val text: String?,
        )

        enum class State {
            @SerializedName(value = "logged_in", alternate = ["LOGGED_IN"])
            LOGGED_IN,

            @SerializedName(value = "not_logged_in", alternate = ["NOT_LOGGED_IN"])
            NOT_LOGGED_IN,
        }
    }
}
