package com.talbevio.network.features.vitrine

import retrofit2.http.GET
import retrofit2.http.Url

interface ListApi {

    /**
     * Loads a page of rows. The url is a list path relative to the base URL (such as
     * `{lang}/v1/movie/movie/list/devicetype/androidtv/tagid/{id}`) or a next-page link from an
     * earlier answer, which may be absolute.
     */
    @GET
    suspend fun getList(
        @Url url: String,
    ): ListResponse
}
