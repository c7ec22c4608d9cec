/*
 * Makes ExplorerApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.explorer.ExplorerApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ExplorerModule {

    /**
     * One Retrofit proxy per app, sharing the client's interceptors and timeouts.
     */
    @Provides
    @Singleton
    fun provideExplorerApi(retrofit: Retrofit): ExplorerApi = retrofit.create(ExplorerApi::class.java)
}
