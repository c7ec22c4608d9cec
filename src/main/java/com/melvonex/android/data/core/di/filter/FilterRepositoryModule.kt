/*
 * Binds the FilterRepository interface to FilterRepositoryImpl in the singleton component, so
 * every class that injects the interface gets one shared implementation for the application's
 * lifetime.
 */
package com.melvonex.android.data.core.di.filter

import com.melvonex.android.data.features.filter.FilterRepositoryImpl
import com.melvonex.android.domain.features.filter.repo.FilterRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal abstract class FilterRepositoryModule {
  @Binds
  @Singleton
  abstract fun bindFilterRepository(
    listRepositoryImpl: FilterRepositoryImpl,
  ): FilterRepository
}
