package com.talbevio.network.features.subscription

import com.squareup.moshi.Json

/**
 * Whether the account has a running subscription. Same order as the domain subscription state,
 * since values are carried over by ordinal.
 */
enum class NetworkSubscriptionState {
    @Json(name = "subscribed") SUBSCRIBED,
    @Json(name = "not_subscribed") NOT_SUBSCRIBED,
    @Json(name = "unknown") UNKNOWN,
}
