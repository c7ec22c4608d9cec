/*
 * Hilt module that binds DirectPayInfoRepositoryImpl as the DirectPayInfoRepository in the
 * singleton component, so every injection of the interface gets one shared instance.
 */
package com.melvonex.android.data.features.directpay.repository

import com.melvonex.android.domain.features.directpay.repository.DirectPayInfoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DirectPayInfoRepositoryModule {

    @Singleton
    @Binds
    abstract fun bindRepository(
        repository: DirectPayInfoRepositoryImpl,
    ): DirectPayInfoRepository
}
