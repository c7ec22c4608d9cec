/*
 * Makes TvAppInitializers the AppInitializers implementation that TvApp injects and calls in
 * onCreate. The binding is unscoped, so each injection creates a new instance.
 */
package com.melvonex.android.tv.core.di.modules

import com.melvonex.android.tv.core.initializers.AppInitializers
import com.melvonex.android.tv.core.initializers.TvAppInitializers
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The runner of the app initializers.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TvAppInitializerModule {
    @Binds
    abstract fun bindAppInitializers(impl: TvAppInitializers): AppInitializers
}
