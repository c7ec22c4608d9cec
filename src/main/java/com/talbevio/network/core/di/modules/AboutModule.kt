/*
 * Makes AboutApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.about.AboutApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AboutModule {

    @Provides
    @Singleton
    fun provideAboutApi(retrofit: Retrofit): AboutApi = retrofit.create(AboutApi::class.java)
}
