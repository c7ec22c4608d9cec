/*
 * Holds one purchasable package parsed from JSON: flat name, status and image fields plus nested
 * title, price and discount objects whose getters return the parsed fields under other names.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A package that can be bought.
 */
data class NetworkSubscription(
    @Json(name = "name") val name: String?,
    @Json(name = "title") val title: Title?,
    @Json(name = "price") val price: Price?,
    @Json(name = "discount") val discount: Discount?,
    @Json(name = "status") val status: String?,
    @Json(name = "big_image") val bigImage: String?,
    @Json(name = "small_image") val smallImage: String?,
) {
    /**
     * [main] is the price to pay, [old] the price before the discount.
     */
    @JsonClass(generateAdapter = true)
    data class Price(
        @Json(name = "main") val main: Int?,
        @Json(name = "old") val old: Int?,
        @Json(name = "currency_symbol") val currencySymbol: String?,
    ) {
        /**
         * Returns main unchanged; null when the answer has no main price.
         */
        val payable: Int?
            get() = main

        val original: Int?
            get() = old

        /**
         * Returns currencySymbol as sent, with no formatting.
         */
        val currency: String?
            get() = currencySymbol
    }

    /**
     * Wraps the "main" title string, which text returns.
     */
    @JsonClass(generateAdapter = true)
    data class Title(
        @Json(name = "main") val main: String?,
    ) {
        val text: String?
            get() = main
    }

    /**
     * amount stays a string as sent and is not parsed here.
     */
    data class Discount(
        @Json(name = "amount") val amount: String?,
    )
}
