/*
 * Suspending source of the subscription list that use cases load from.
 */
package com.melvonex.android.domain.features.subscription.repository

import com.melvonex.android.domain.features.subscription.model.Subscription

interface SubscriptionRepository {
    suspend fun fetchSubscriptions(): List<Subscription>
}
