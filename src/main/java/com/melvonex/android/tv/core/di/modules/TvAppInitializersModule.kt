/*
 * Each @Binds @IntoSet method adds one initializer to the multibound Set<AppInitializer>.
 * TvTimberInitializersModule feeds the same set, and Dagger merges the entries from both modules
 * into one set. The order of the methods here fixes no run order, because a set defines none;
 * ordering is left to the initializer runner.
 */
package com.melvonex.android.tv.core.di.modules

import com.melvonex.android.core.utils.AppInitializer
import com.melvonex.android.tv.core.initializers.CoilInitializer
import com.melvonex.android.tv.core.initializers.FirebaseAnalyticsInitializer
import com.melvonex.android.tv.core.initializers.KotPrefInitializer
import com.melvonex.android.tv.core.initializers.RecommendationWorkerInitializer
import com.melvonex.android.tv.core.initializers.TvCalligraphyInitializer
import com.melvonex.android.tv.core.initializers.UpdateDownloaderInitializer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * The initializers run at app start (Timber's own is in [TvTimberInitializersModule]).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TvAppInitializersModule {
    /**
     * Binding by interface means adding or removing an initializer touches only this module. Each
     * concrete class still needs an injectable constructor.
     */
    @Binds
    @IntoSet
    abstract fun bindKotPrefInitializer(impl: KotPrefInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindCalligraphyInitializer(impl: TvCalligraphyInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindCoilInitializer(impl: CoilInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindFirebaseAnalyticsInitializer(impl: FirebaseAnalyticsInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindUpdateDownloaderInitializer(impl: UpdateDownloaderInitializer): AppInitializer

    /**
     * These bindings are unscoped, so each set injection builds fresh initializer instances.
     */
    @Binds
    @IntoSet
    abstract fun bindRecommendationWorkerInitializer(
        impl: RecommendationWorkerInitializer,
    ): AppInitializer
}
