package com.talbevio.network.features.details

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface MovieCrewApi {

    /**
     * Cast and crew of the title uid, unwrapped from data.
     */
    @Wrapped(path = ["data"])
    @GET("{lang}/v1/movie/movie/crew/uid/{uid}")
    suspend fun getMovieCrew(
        @Path("uid") uid: String,
        @Path("lang") language: String,
    ): NetworkMovieCrew?
}
