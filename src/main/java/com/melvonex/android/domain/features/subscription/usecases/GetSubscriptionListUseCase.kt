/*
 * Hands back the repository's subscription list unchanged, with no filtering, sorting or caching,
 * so an empty or failing fetch reaches the caller as is.
 */
package com.melvonex.android.domain.features.subscription.usecases

import com.melvonex.android.domain.features.subscription.model.Subscription
import com.melvonex.android.domain.features.subscription.repository.SubscriptionRepository
import javax.inject.Inject

class GetSubscriptionListUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend fun getSubscriptionList(): List<Subscription> {
        return subscriptionRepository.fetchSubscriptions()
    }
}
