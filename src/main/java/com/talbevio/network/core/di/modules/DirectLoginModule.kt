/*
 * Makes DirectLoginApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.directLogin.DirectLoginApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DirectLoginModule {

    @Provides
    @Singleton
    fun provideDirectLoginApi(retrofit: Retrofit): DirectLoginApi = retrofit.create(DirectLoginApi::class.java)
}
