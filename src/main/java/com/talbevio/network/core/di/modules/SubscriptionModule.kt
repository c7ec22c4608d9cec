/*
 * Hilt module in the singleton component that builds the SubscriptionApi client from the shared
 * Retrofit.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.subscription.SubscriptionApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object SubscriptionModule {

    /**
     * One instance serves the whole singleton component, so every caller shares the Retrofit's
     * base URL and converters.
     */
    @Provides
    @Singleton
    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)
}
