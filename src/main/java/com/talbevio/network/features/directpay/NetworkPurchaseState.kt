package com.talbevio.network.features.directpay

import com.squareup.moshi.Json

/**
 * The state a direct payment reached: [isPurchased] turns true once the payment went through.
 */
data class NetworkPurchaseState(
    @Json(name = "message") val message: String?,
    @Json(name = "is_purchased") val isPurchased: Boolean?,
)
