/*
 * Contributes TimberInitializer to the same multibound Set<AppInitializer> that
 * TvAppInitializersModule fills. Dagger merges both modules' entries into one set.
 */
package com.melvonex.android.tv.core.di.modules

import com.melvonex.android.core.utils.AppInitializer
import com.melvonex.android.tv.core.initializers.TimberInitializer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Logging set up at app start.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TvTimberInitializersModule {
    @Binds
    @IntoSet
    abstract fun bindTimberInitializer(impl: TimberInitializer): AppInitializer
}
