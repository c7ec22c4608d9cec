/*
 * Gives the app a single LegacyApi built from the shared Retrofit instance, so that instance's
 * base URL and client settings apply to these calls.
 */
package com.melvonex.android.tv.domain

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LegacyDomainModule {
    @Provides
    @Singleton
    fun provideLegacyApi(retrofit: Retrofit): LegacyApi = retrofit.create(LegacyApi::class.java)
}
