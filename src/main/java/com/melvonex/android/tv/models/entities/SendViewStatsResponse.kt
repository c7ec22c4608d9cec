package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * The answer to a watch position report; its [visitpost] names the target of the next report.
 */
data class SendViewStatsResponse(
    @SerializedName("visitpost") val visitpost: SendViewStats?,
)
