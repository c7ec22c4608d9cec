/*
 * Installed in the singleton component, so anything that injects VitrineHeaderStateFactory, at any
 * level, receives VitrineHeaderStateFactoryDefault.
 */
package com.melvonex.android.tv.features.vitrine.di.modules

import com.melvonex.android.tv.features.vitrine.VitrineHeaderStateFactory
import com.melvonex.android.tv.features.vitrine.VitrineHeaderStateFactoryDefault
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Builds the header shown above the rows for the selected card.
 */
@Module
@InstallIn(SingletonComponent::class)
interface VitrineHeaderStateModule {
    @Binds
    fun bindVitrineHeaderStateFactory(factory: VitrineHeaderStateFactoryDefault): VitrineHeaderStateFactory
}
