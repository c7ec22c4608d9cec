/*
 * Declares the Retrofit calls for direct pay. getInfo loads the QR payment screen from
 * data.attributes. sendAction and getDirectPayState request caller-supplied full URLs; with
 * failOnNotFound off, they give a null body instead of an error when the wrapped path is absent.
 */
package com.talbevio.network.features.directpay

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface DirectPayApi {
    @GET("{lang}/v1/accounting/payment/pay_qrcode")
    @Wrapped(path = ["data","attributes"])
    suspend fun getInfo(
        @Path("lang") lang: String
    ): NetworkDirectPayInfo

    @GET
    @Wrapped(path = ["data","attributes","message"],failOnNotFound = false)
    suspend fun sendAction(@Url url: String): Response<String>

    @GET
    @Wrapped(path = ["data","attributes"],failOnNotFound = false)
    suspend fun getDirectPayState(@Url url: String): Response<NetworkPurchaseState>
}
