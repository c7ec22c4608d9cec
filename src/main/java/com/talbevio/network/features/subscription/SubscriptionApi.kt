/*
 * Retrofit interface that fetches the subscription package list for a language path segment.
 */
package com.talbevio.network.features.subscription

import retrofit2.http.GET
import retrofit2.http.Path

interface SubscriptionApi {

    @GET("{lang}/v1/accounting/payment/packagelist")
    suspend fun getPackageList(@Path("lang") lang: String): List<NetworkSubscription>

}
