/*
 * Hilt module in the singleton component that builds the CategoryApi client from the shared
 * Retrofit.
 */
package com.talbevio.network.features.category

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object CategoryModule {

    /**
     * Created once for the singleton component and reused by every injection site.
     */
    @Provides
    @Singleton
    fun provideCategoryApi(retrofit: Retrofit): CategoryApi = retrofit.create(CategoryApi::class.java)
}
