package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * A legacy vitrine page: its rows and the link of the next page.
 */
data class VitrineResponse(
    @SerializedName("data") val data: List<VitrineSectionData>?,
    @SerializedName("next_page") val nextPageUrl: String?,
) {
    fun hasNextPage(): Boolean = !nextPageUrl.isNullOrEmpty()
}
