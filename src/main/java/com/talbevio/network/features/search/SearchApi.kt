package com.talbevio.network.features.search

import com.talbevio.network.features.vitrine.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {

    /**
     * The results come back as rows, like a list page. The query goes as a query parameter, so
     * any text is safe to send.
     */
    @GET("{lang}/v1/movie/movie/search/devicetype/androidtv")
    suspend fun getSearchResponse(
        @Path("lang") locale: String,
        @Query("text") query: String,
    ): ListResponse
}
