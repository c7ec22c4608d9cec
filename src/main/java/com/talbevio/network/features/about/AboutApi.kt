/*
 * Fetches the about text for one language; Wrapped unwraps data.attributes.about so the call
 * returns a plain String.
 */
package com.talbevio.network.features.about

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface AboutApi {

    @GET("{lang}/v1/app/app/about")
    @Wrapped(path = ["data", "attributes", "about"])
    suspend fun getAboutInfo(
        @Path("lang") lang: String,
    ): String
}
