/*
 * Binds VitrineRepositoryDefault as the VitrineRepository, so one singleton instance is shared by
 * every injection point.
 */
package com.melvonex.android.data.features.vitrine

import com.melvonex.android.domain.features.vitrine.VitrineRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class VitrineRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindVitrineRepository(impl: VitrineRepositoryDefault): VitrineRepository
}
