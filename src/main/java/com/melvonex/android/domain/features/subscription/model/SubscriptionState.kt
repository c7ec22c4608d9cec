package com.melvonex.android.domain.features.subscription.model

/**
 * Whether the account has an active package. Same order as the network state, since values are
 * carried over by ordinal. Anything unknown counts as not subscribed.
 */
enum class SubscriptionState {
    SUBSCRIBED,
    NOT_SUBSCRIBED,
    UNKNOWN;

    companion object {
        fun fromOrdinal(ordinal: Int?): SubscriptionState =
            entries.getOrNull(ordinal ?: -1) ?: UNKNOWN
    }
}
