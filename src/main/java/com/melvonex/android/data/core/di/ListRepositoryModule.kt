/*
 * Hilt module, installed in SingletonComponent, that maps ListRepository to ListRepositoryImpl.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.list.repository.ListRepositoryImpl
import com.melvonex.android.domain.features.list.repo.ListRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ListRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindListRepository(impl: ListRepositoryImpl): ListRepository
}
