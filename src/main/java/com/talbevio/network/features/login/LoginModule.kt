/*
 * Hilt module in the singleton component that builds the LoginApi client from the shared Retrofit.
 */
package com.talbevio.network.features.login

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {

    /**
     * Created once for the singleton component and reused by every injection site.
     */
    @Provides
    @Singleton
    fun provideLoginApi(retrofit: Retrofit): LoginApi = retrofit.create(LoginApi::class.java)
}
