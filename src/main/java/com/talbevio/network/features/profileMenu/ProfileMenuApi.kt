/*
 * Declares the Retrofit call that fetches the profile menu for a language; the response is
 * unwrapped at data.menu before it is decoded.
 */
package com.talbevio.network.features.profileMenu

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface ProfileMenuApi {
    @Wrapped(path = ["data", "menu"])
    @GET("{lang}/v1/user/user/menu")
    suspend fun getProfileMenu(
        @Path("lang") lang: String,
    ): NetworkProfileMenu?
}
