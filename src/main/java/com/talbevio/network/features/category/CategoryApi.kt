/*
 * Retrofit endpoint listing categories for a language and device type, with both values filling
 * URL path segments.
 */
package com.talbevio.network.features.category

import retrofit2.http.GET
import retrofit2.http.Path

interface CategoryApi {

    @GET("{lang}/v1/category/category/list/devicetype/{type}")
    suspend fun getCategoryList(
        @Path("lang") lang: String,
        @Path("type") deviceType: String
    ): CategoryResponse
}
