/*
 * Holds one subscription offer as immutable values, keeping price amounts and discount as strings
 * in small nested types.
 */
package com.melvonex.android.domain.features.subscription.model

data class Subscription(
    val id: String,
    val title: String,
    val price: Price,
    val discount: Discount,
    val logoUrl: String,
    val qrCodeUrl: String,
    val paymentLink: String,
) {

    data class Price(
        val main: String,
        val old: String,
        val currencySymbol: String,
    )

    data class Discount(
        val text: String,
    )
}
