/*
 * Hilt module binding AdsPrefetcher and AdsPlaybackTimeKeeperDefault behind their interfaces as
 * app-wide singletons, so every injection point shares one instance.
 */
package com.melvonex.android.tv.features.advertise

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface PlaybackAdsModule {
    @Singleton
    @Binds
    fun bindPrefetch(adFetch: AdsPrefetcher): AdsPrefetch

    @Singleton
    @Binds
    fun bindTimeKeeper(timeKeeper: AdsPlaybackTimeKeeperDefault): AdsPlaybackTimeKeeper
}
