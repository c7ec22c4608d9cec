/*
 * Hilt module that binds TvFeatureFlagsStorage as the single app-wide FeatureFlagStorage, so every
 * injection of that interface gets the same DataStore-backed instance.
 */
package com.melvonex.android.tv.features.flags

import com.melvonex.android.data.features.flags.FeatureFlagStorage
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class TvFeatureFlagsModule {
    @Binds
    @Singleton
    abstract fun bindFeatureFlagStorage(
        impl: TvFeatureFlagsStorage,
    ): FeatureFlagStorage
}
