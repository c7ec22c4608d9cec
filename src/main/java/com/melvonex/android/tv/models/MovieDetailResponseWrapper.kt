package com.melvonex.android.tv.models

import com.google.gson.annotations.SerializedName
import com.melvonex.android.tv.models.entities.MovieDetailResponse

/**
 * Envelope of the legacy extra details of a title.
 */
data class MovieDetailResponseWrapper(
    @SerializedName("data") val data: MovieDetailResponse?,
)
