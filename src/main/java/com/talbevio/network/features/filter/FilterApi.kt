/*
 * Declares the Retrofit call that fetches filter groups for a language path segment; the Wrapped
 * annotation unwraps the list from data.attributes.
 */
package com.talbevio.network.features.filter

import com.talbevio.network.features.filter.model.NetworkFilterAttributes
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface FilterApi {

    @Wrapped(path = ["data","attributes"])
    @GET("{lang}/v1/movie/movie/filter/tagid/1")
    suspend fun getFilterList(
        @Path(value = "lang") lang: String,
    ): List<NetworkFilterAttributes>
}
