package com.melvonex.shared.features.live

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-level wiring of the live feature. Live playback states come from
 * LiveVideoClickHandler, which is bound per view model in the data layer's LiveModule, so no
 * activity binding is left here.
 */
@Module
@InstallIn(ActivityComponent::class)
object LiveDialogModule
