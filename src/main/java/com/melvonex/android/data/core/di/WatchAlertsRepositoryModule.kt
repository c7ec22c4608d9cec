/*
 * Binds the domain WatchAlertsRepository interface to WatchAlertsRepositoryImpl as a singleton, so
 * the entire app shares one repository instance through the interface.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.watch.repository.WatchAlertsRepositoryImpl
import com.melvonex.android.domain.features.watch.repository.WatchAlertsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WatchAlertsRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindWatchAlertsRepository(
        watchAlertsRepositoryImpl: WatchAlertsRepositoryImpl
    ): WatchAlertsRepository
}
