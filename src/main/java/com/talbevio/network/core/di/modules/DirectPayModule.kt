/*
 * Makes DirectPayApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.directpay.DirectPayApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DirectPayModule {

    @Provides
    @Singleton
    fun provideDirectPayApi(retrofit: Retrofit): DirectPayApi = retrofit.create(DirectPayApi::class.java)
}
