/*
 * Groups an avatar image, a subscription state and a description text into one immutable account
 * summary.
 */
package com.melvonex.android.domain.features.account.model

import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.subscription.model.SubscriptionState

data class AccountInfo(
    val avatar: CoverArt,
    val state: SubscriptionState,
    val description: String
)
