package com.melvonex.android.tv.core.di.modules

import com.melvonex.android.data.features.watch.WatchAlertsHandler
import com.melvonex.android.data.features.watch.WatchAlertsHandlerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The watch alerts of a playback view model; the handler is view-model scoped.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class WatchAlertsModule {
    @Binds
    abstract fun bindWatchAlertsHandler(impl: WatchAlertsHandlerImpl): WatchAlertsHandler
}
