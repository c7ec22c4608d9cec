/*
 * Makes RateApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.rate.RateApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RateModule {

    @Provides
    @Singleton
    fun provideRateApi(retrofit: Retrofit): RateApi = retrofit.create(RateApi::class.java)
}
