/*
 * Hilt module, installed in SingletonComponent, that maps the AccountRepository interface to
 * AccountRepositoryImpl for injection.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.account.repository.AccountRepositoryImpl
import com.melvonex.android.domain.features.account.repository.AccountRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindAccountRepository(
        impl: AccountRepositoryImpl
    ): AccountRepository
}
