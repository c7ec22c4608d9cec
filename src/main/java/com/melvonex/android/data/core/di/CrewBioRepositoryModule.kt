/*
 * Hilt module, installed in SingletonComponent, that supplies CrewBioRepositoryImpl wherever
 * CrewBioRepository is injected.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.crewbio.repository.CrewBioRepositoryImpl
import com.melvonex.android.domain.features.crewbio.repo.CrewBioRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CrewBioRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindCrewBioRepository(crewBioRepositoryImpl: CrewBioRepositoryImpl): CrewBioRepository
}
