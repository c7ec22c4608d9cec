package com.melvonex.android.tv.core.di.modules

import com.melvonex.android.tv.core.utils.network.TvBaseUrlProvider
import com.talbevio.network.core.utils.BaseUrlProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The TV app's side of the network setup: where calls go (production, or the custom endpoint
 * of the developer options).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TvNetModule {
    @Binds
    @Singleton
    abstract fun bindBaseUrlProvider(impl: TvBaseUrlProvider): BaseUrlProvider
}
