/*
 * Fetches account info for one language; Wrapped lifts the response's data object, which is then
 * parsed as NetworkAccountInfo.
 */
package com.talbevio.network.features.account

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface AccountApi {

    @GET("{lang}/v1/accounting/payment/pay_qrcode")
    @Wrapped(path = [
        "data",
    ])
    suspend fun getInfo(
        @Path("lang") lang: String,
    ): NetworkAccountInfo
}
