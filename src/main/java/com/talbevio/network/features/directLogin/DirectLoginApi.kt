/*
 * Declares the Retrofit suspend endpoints for direct login, each starting with a {lang} path
 * segment. The Wrapped annotations make Moshi read the model from inside the "data" object, or
 * from "data" then "attributes", rather than from the root of the JSON response. Only
 * sendLoginBySms returns a Retrofit Response, so its caller can check the HTTP status itself. The
 * other endpoints return the parsed body directly.
 */
package com.talbevio.network.features.directLogin

import com.talbevio.network.features.directLogin.model.NetworkLoginGUID
import com.talbevio.network.features.directLogin.model.NetworkSyncVerify
import com.talbevio.network.features.directLogin.model.NetworkVerifyCode
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DirectLoginApi {

    /**
     * ref_type is fixed to tv in the query string, so only the language varies per call.
     */
    @GET("{lang}/v1/user/Authenticate/get_verify_code?ref_type=tv")
    @Wrapped(path = ["data"])
    suspend fun getVerifyCode(
        @Path("lang") language: String
    ): NetworkVerifyCode

    /**
     * refType has a default but verificationCode comes after it with none, so a caller that wants
     * the default must pass verificationCode by name.
     */
    @GET("{lang}/v1/user/Authenticate/sync_account_verify/code/{code}/ref_type/{ref_type}")
    @Wrapped(path = ["data", "attributes"])
    suspend fun syncVerify(
        @Path("lang") language: String,
        @Path("ref_type") refType: String = "tv",
        @Path("code") verificationCode: String
    ): NetworkSyncVerify

    /**
     * The guid argument is sent as the form field named code, next to the account field.
     */
    @FormUrlEncoded
    @POST("{lang}/v1/user/Authenticate/direct_login_step1")
    @Wrapped(path = ["data", "attributes"])
    suspend fun sendLoginBySms(
        @Path("lang") language: String,
        @Field("account") phoneNumber: String,
        @Field("code") guid: String
    ): Response<NetworkLoginGUID>

    /**
     * Here code and guid go in two separate form fields, and the result is parsed from
     * data.attributes into the same model that sendLoginBySms uses.
     */
    @FormUrlEncoded
    @POST("{lang}/v1/user/Authenticate/direct_login_step2")
    @Wrapped(path = ["data", "attributes"])
    suspend fun syncVerifyByGuid(
        @Path("lang") language: String,
        @Field("code") code: String,
        @Field("guid") guid: String,
    ): NetworkLoginGUID
}
