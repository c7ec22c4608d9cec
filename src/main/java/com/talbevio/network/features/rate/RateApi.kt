package com.talbevio.network.features.rate

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface RateApi {

    /**
     * Rates the title uid: rate 1 likes it, 2 dislikes it and 0 takes the rate back. The answer
     * is unwrapped from data.attributes.
     */
    @Wrapped(path = ["data", "attributes"])
    @GET("{lang}/v1/movie/movie/rate/uid/{uid}/rate/{rate}")
    suspend fun rateMovie(
        @Path("uid") uid: String,
        @Path("rate") rate: Int,
        @Path("lang") locale: String,
    ): NetworkRateResponse?
}
