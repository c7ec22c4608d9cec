/*
 * Makes Hilt hand out LiveVideoClickHandlerImpl wherever LiveVideoClickHandler is injected, and
 * installs the binding in ViewModelComponent so only ViewModel-scoped graphs can resolve it.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.live.LiveVideoClickHandler
import com.melvonex.android.data.features.live.LiveVideoClickHandlerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class LiveModule {
    @Binds
    abstract fun bindLiveVideoClickHandler(
        liveVideoClickHandlerImpl: LiveVideoClickHandlerImpl,
    ): LiveVideoClickHandler
}
