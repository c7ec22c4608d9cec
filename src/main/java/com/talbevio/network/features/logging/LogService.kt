package com.talbevio.network.features.logging

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogService {

    /**
     * Posts one log line as a form. A null message is left out of the form; every entry of data
     * becomes a field of its own.
     */
    @FormUrlEncoded
    @POST("v1/app/app/log")
    suspend fun log(
        @Field("level") level: Int,
        @Field("message") message: String?,
        @FieldMap data: Map<String, String>,
    ): LogResponse
}
