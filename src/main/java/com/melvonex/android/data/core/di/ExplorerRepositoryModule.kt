/*
 * Hilt module, installed in SingletonComponent, that maps ExplorerRepository to
 * ExplorerRepositoryImpl.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.explorer.repository.ExplorerRepositoryImpl
import com.melvonex.android.domain.features.explorer.repository.ExplorerRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ExplorerRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindExplorerRepository(
        impl: ExplorerRepositoryImpl
    ): ExplorerRepository
}
