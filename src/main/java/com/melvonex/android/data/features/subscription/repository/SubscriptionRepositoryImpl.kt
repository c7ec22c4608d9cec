/*
 * Fetches the subscription package list from the network API in the current language and turns it
 * into domain Subscription objects with the injected list mapper. Errors from the API call reach
 * the caller uncaught.
 */
package com.melvonex.android.data.features.subscription.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.subscription.model.Subscription
import com.melvonex.android.domain.features.subscription.repository.SubscriptionRepository
import com.talbevio.network.features.subscription.NetworkSubscription
import com.talbevio.network.features.subscription.SubscriptionApi
import javax.inject.Inject

class SubscriptionRepositoryImpl @Inject constructor(
    private val subscriptionApi: SubscriptionApi,
    private val subscriptionDataMapper: @JvmSuppressWildcards ListMapper<NetworkSubscription, Subscription>,
    private val localeProvider: LocaleProvider
) : SubscriptionRepository {

    override suspend fun fetchSubscriptions(): List<Subscription> {
        // The language is read on every call, so a locale change takes effect on the next fetch.
        val subscriptions = subscriptionApi.getPackageList(localeProvider.getLanguage())
        return subscriptionDataMapper.map(subscriptions)
    }
}
