/*
 * Makes ListApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.vitrine.ListApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ListModule {

    @Provides
    @Singleton
    fun provideListApi(retrofit: Retrofit): ListApi = retrofit.create(ListApi::class.java)
}
