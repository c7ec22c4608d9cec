package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where and how often the player reports the watch position: [formAction] is the URL posted to,
 * [visitCallPeriod] the period in seconds, [frmId] the form id sent along. [type] is "success"
 * on an accepted report.
 */
@Parcelize
data class SendViewStats(
    @SerializedName("type") val type: String?,
    @SerializedName("formAction") val formAction: String?,
    @SerializedName("visitCallPeriod") val visitCallPeriod: Int,
    @SerializedName("frmID") val frmId: Int,
) : Parcelable
