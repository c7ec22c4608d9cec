/*
 * Retrofit API that sends a survey answer as a GET to a caller-supplied URL.
 */
package com.melvonex.android.data.features.survey

import retrofit2.http.GET
import retrofit2.http.Url

interface SurveyApi {
    @GET
    suspend fun sendSurveyAnswer(
        @Url url: String
    ): NetworkSurveyAnswer?

}
