/*
 * Makes each LoginStateProvider injection in the singleton component receive
 * LoginStateProviderDefault.
 */
package com.melvonex.android.tv.features.login

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface TvLoginModule {
    @Binds
    fun bindLoginStateProvider(impl: LoginStateProviderDefault): LoginStateProvider
}
