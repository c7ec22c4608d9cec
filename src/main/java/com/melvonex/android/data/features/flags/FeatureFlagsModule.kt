/*
 * Tells Hilt to supply FeatureFlagsDefault wherever FeatureFlags is injected, as one instance for
 * the whole application component.
 */
package com.melvonex.android.data.features.flags

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class FeatureFlagsModule {

    @Singleton
    @Binds
    abstract fun bindFeatureFlags(impl: FeatureFlagsDefault): FeatureFlags
}
