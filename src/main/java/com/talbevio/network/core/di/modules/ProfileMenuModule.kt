/*
 * Makes ProfileMenuApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.profileMenu.ProfileMenuApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ProfileMenuModule {

    @Provides
    @Singleton
    fun provideProfileMenuApi(retrofit: Retrofit): ProfileMenuApi = retrofit.create(ProfileMenuApi::class.java)
}
