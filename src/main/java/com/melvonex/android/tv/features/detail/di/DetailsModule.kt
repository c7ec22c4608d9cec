package com.melvonex.android.tv.features.detail.di

import com.melvonex.android.tv.core.utils.AdapterHelper
import com.melvonex.android.tv.core.utils.AdapterHelperImpl
import com.melvonex.android.tv.features.playback.PlaybackRowsHandler
import com.melvonex.android.tv.features.playback.PlaybackRowsHandlerDefault
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The builders of the rows around a title, on its details page and under the player. They keep
 * no state, so one of each serves the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
interface DetailsModule {

    @Binds
    fun bindAdapterHelper(impl: AdapterHelperImpl): AdapterHelper

    @Binds
    fun bindPlaybackRowsHandler(impl: PlaybackRowsHandlerDefault): PlaybackRowsHandler
}
