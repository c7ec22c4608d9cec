/*
 * Hilt module, installed in SingletonComponent, that maps the LiveRepository interface to
 * LiveRepositoryImpl.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.details.repository.LiveRepositoryImpl
import com.melvonex.android.domain.features.details.repo.LiveRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DetailsRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindLiveRepository(liveRepositoryImpl: LiveRepositoryImpl): LiveRepository
}
