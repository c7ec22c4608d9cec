package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The small notice box shown under the watch button (for example a package offer).
 */
@Parcelize
data class Box(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("link_text") val linkText: String?,
    @SerializedName("link_key") val linkKey: String?,
    @SerializedName("link_type") val linkType: LinkType?,
) : Parcelable
