/*
 * Binds the domain SubscriptionRepository interface to SubscriptionRepositoryImpl in the singleton
 * component, so every caller that injects the interface receives the same single repository
 * instance.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.subscription.repository.SubscriptionRepositoryImpl
import com.melvonex.android.domain.features.subscription.repository.SubscriptionRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SubscriptionRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindSubscriptionRepository(
        subscriptionRepositoryImpl: SubscriptionRepositoryImpl
    ): SubscriptionRepository
}
