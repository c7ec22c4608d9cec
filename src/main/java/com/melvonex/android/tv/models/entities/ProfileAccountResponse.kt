package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * The answer of the legacy account call.
 */
data class ProfileAccountResponse(
    @SerializedName("profileaccount") val profileaccount: ProfileItem.Profile?,
)
