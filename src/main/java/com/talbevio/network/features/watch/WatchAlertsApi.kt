/*
 * Declares a Retrofit GET that puts lang and uid into the path and returns the response's data
 * object as NetworkWatchAlerts.
 */
package com.talbevio.network.features.watch

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface WatchAlertsApi {

    @Wrapped(path = ["data"])
    @GET("{lang}/v1/movie/watch/watch/uid/{uid}")
    suspend fun getWatchAlerts(
        @Path("uid") uid: String,
        @Path("lang") lang: String,
    ): NetworkWatchAlerts?
}
