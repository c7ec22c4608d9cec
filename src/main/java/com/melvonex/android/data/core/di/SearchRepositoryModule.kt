/*
 * Binds the domain SearchRepository interface to SearchRepositoryImpl, and the @Singleton scope
 * makes all consumers share one instance for the application's lifetime.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.search.repository.SearchRepositoryImpl
import com.melvonex.android.domain.features.search.repo.SearchRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SearchRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindSearchRepository(
        searchRepositoryImpl: SearchRepositoryImpl
    ): SearchRepository
}
