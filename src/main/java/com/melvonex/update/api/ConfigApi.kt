/*
 * Retrofit calls that fetch update configuration from a full caller-supplied URL, either parsed as
 * NetworkConfig or as the raw body.
 */
package com.melvonex.update.api

import com.melvonex.update.models.NetworkConfig
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
    @GET
    suspend fun getAppUpdate(
        @Url url: String
    ): NetworkConfig

    @GET
    @Throws(IOException::class)
    suspend fun getRawAppUpdate(
        @Url url: String
    ): ResponseBody
}
