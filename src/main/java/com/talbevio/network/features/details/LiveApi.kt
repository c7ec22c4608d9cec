/*
 * Retrofit interface for one live channel's page. Wrapped makes the call return the object found
 * under data.attributes instead of the whole envelope.
 */
package com.talbevio.network.features.details

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveApi {

    /**
     * The channel's page, unwrapped from data.attributes.
     */
    @Wrapped(path = ["data", "attributes"])
    @GET("{lang}/v1/live/live/one/uid/{uid}")
    suspend fun getLiveInfo(
        @Path("lang") language: String,
        @Path("uid") videoId: String,
    ): NetworkLiveResponse
}
