package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One subtitle track of a title: its language code, display name and WebVTT address.
 */
@Parcelize
data class Subtitle(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lng") val lng: String?,
    @SerializedName("lng_fa") val lng_fa: String?,
    @SerializedName("src_vtt") val src_vtt: String?,
    @SerializedName("default") val isDefault: Boolean = false,
) : Parcelable
