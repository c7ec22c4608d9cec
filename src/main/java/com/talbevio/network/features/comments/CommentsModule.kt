/*
 * Hilt module in the singleton component that builds the CommentsApi client from the shared
 * Retrofit.
 */
package com.talbevio.network.features.comments

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object CommentsModule {

    /**
     * Created once for the singleton component and reused by every injection site.
     */
    @Provides
    @Singleton
    fun provideCommentsApi(retrofit: Retrofit): CommentsApi = retrofit.create(CommentsApi::class.java)
}
