package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * One row of a legacy vitrine: its title, type and items.
 */
data class VitrineSectionData(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("output_type") val type: String?,
    @SerializedName("link_key") val linkKey: String?,
    @SerializedName("link_type") val linkType: LinkType?,
    @SerializedName("data") val data: List<ListDataItem>,
)
