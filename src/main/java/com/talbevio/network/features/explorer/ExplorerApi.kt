package com.talbevio.network.features.explorer

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExplorerApi {

    /**
     * One page of glances: page pageIndex, count items per page.
     */
    @GET("{lang}/v1/explorer/explorer/list/devicetype/androidtv")
    suspend fun getExplorer(
        @Path("lang") language: String,
        @Query("page") pageIndex: Int,
        @Query("count") count: Int,
    ): NetworkExplorer
}
