/*
 * Holds the subscription screen's loading flag, an optional list of items and an optional error
 * string resource.
 */
package com.melvonex.android.tv.features.subscription

import com.melvonex.android.core.utils.StringResource

data class SubscriptionsUiState(
    val isLoading: Boolean = false,
    val subscriptions: List<SubscriptionItemUiModel>? = null,
    val errorResource: StringResource? = null,
)
