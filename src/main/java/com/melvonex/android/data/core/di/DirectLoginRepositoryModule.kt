/*
 * Hilt module, installed in SingletonComponent, that makes DirectLoginRepositoryDefault the
 * implementation injected for DirectLoginRepository.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.directLogin.repository.DirectLoginRepositoryDefault
import com.melvonex.android.domain.features.directLogin.repository.DirectLoginRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DirectLoginRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindDirectLoginRepository(
        impl: DirectLoginRepositoryDefault
    ): DirectLoginRepository
}
