/*
 * Declares Retrofit sign-out calls, either at a language-prefixed path or at a full URL the caller
 * supplies.
 */
package com.talbevio.network.features.login

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface LoginApi {

    @GET("{lang}/v1/user/Authenticate/signout")
    suspend fun logout(
        @Path("lang") lang: String,
    ): LogoutDto

    @GET
    suspend fun logoutWithUrl(
        @Url url: String,
    ): LogoutDto
}
