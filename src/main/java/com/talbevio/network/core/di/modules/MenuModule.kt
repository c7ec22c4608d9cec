/*
 * Makes MenuApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.menu.MenuApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object MenuModule {

    @Provides
    @Singleton
    fun provideMenuApi(retrofit: Retrofit): MenuApi = retrofit.create(MenuApi::class.java)
}
