/*
 * Moshi model of a survey reply holding an optional answer string.
 */
package com.melvonex.android.data.features.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSurveyAnswer (
    @Json(name = "answer")
    val answer: String?,
)
