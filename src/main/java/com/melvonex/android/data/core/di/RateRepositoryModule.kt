/*
 * Binds the domain RateRepository interface to RateRepositoryImpl as a singleton, so every caller
 * across the app receives the same repository instance.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.rate.repository.RateRepositoryImpl
import com.melvonex.android.domain.features.rate.repository.RateRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RateRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindRateRepository(
        rateRepositoryImpl: RateRepositoryImpl
    ): RateRepository
}
