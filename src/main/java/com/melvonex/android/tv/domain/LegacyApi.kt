/*
 * Declares the Retrofit endpoints behind the legacy use cases. Every call returns an unexecuted
 * Call, which LegacyResponseReader runs synchronously. Every path except the two that take a @Url
 * address starts with the language code.
 */
package com.melvonex.android.tv.domain

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The legacy calls of the title page, the player and the account page. Their answers are read
 * with Gson by [LegacyResponseReader], so each call hands back the raw body.
 */
interface LegacyApi {
    @GET("{lang}/v1/movie/movie/one/uid/{uid}")
    fun getMovie(@Path("lang") language: String, @Path("uid") uid: String): Call<ResponseBody>

    /**
     * Like getMovie, with the parent's uid added as a further path segment.
     */
    @GET("{lang}/v1/movie/movie/one/uid/{uid}/parent/{parentUid}")
    fun getEpisode(
        @Path("lang") language: String,
        @Path("uid") uid: String,
        @Path("parentUid") parentUid: String,
    ): Call<ResponseBody>

    @GET("{lang}/v1/movie/movie/detail/uid/{uid}")
    fun getMovieDetail(@Path("lang") language: String, @Path("uid") uid: String): Call<ResponseBody>

    @GET("{lang}/v1/movie/movie/recom/uid/{uid}")
    fun getRecommendations(@Path("lang") language: String, @Path("uid") uid: String): Call<ResponseBody>

    @GET("{lang}/v1/movie/serial/episodes/uid/{uid}")
    fun getOtherEpisodes(@Path("lang") language: String, @Path("uid") uid: String): Call<ResponseBody>

    @GET("{lang}/v1/comment/comment/list/uid/{uid}")
    fun getComments(@Path("lang") language: String, @Path("uid") uid: String): Call<ResponseBody>

    /**
     * Takes a whole address, such as a wish link, and Retrofit resolves a relative one against the
     * base URL.
     */
    @GET
    fun getUrl(@Url url: String): Call<ResponseBody>

    /**
     * Sends the map's entries as the fields of an application/x-www-form-urlencoded body to the
     * given address.
     */
    @FormUrlEncoded
    @POST
    fun postForm(@Url url: String, @FieldMap fields: Map<String, String>): Call<ResponseBody>

    /**
     * The query ref_type=tv is fixed in the template, so every request carries it.
     */
    @GET("{lang}/v1/user/Authenticate/get_verify_code?ref_type=tv")
    fun getVerifyCode(@Path("lang") language: String): Call<ResponseBody>

    /**
     * The code goes into a path segment, which Retrofit URL-encodes because encoded is left false.
     */
    @GET("{lang}/v1/user/Authenticate/verify_code_check/code/{code}")
    fun checkVerifyCode(@Path("lang") language: String, @Path("code") code: String): Call<ResponseBody>

    @GET("{lang}/v1/user/user/profile_account")
    fun getProfileAccount(@Path("lang") language: String): Call<ResponseBody>
}
