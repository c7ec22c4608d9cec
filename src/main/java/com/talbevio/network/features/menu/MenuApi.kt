/*
 * Retrofit call for the Android TV menu by language; the Wrapped adapter takes the list from the
 * JSON data field.
 */
package com.talbevio.network.features.menu

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface MenuApi {

    @GET("{lang}/v1/menu/menu/androidtv")
    @Wrapped(path = ["data"])
    suspend fun getMenuList(
        @Path("lang")
        lang: String,
    ): List<NetworkMenu>
}
