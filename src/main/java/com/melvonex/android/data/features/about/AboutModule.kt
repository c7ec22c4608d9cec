/*
 * Hilt module installed in the singleton component, binding AboutRepositoryImpl so that it is
 * injected wherever an AboutRepository is requested.
 */
package com.melvonex.android.data.features.about

import com.melvonex.android.data.features.about.repository.AboutRepositoryImpl
import com.melvonex.android.domain.features.about.repo.AboutRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AboutModule {

    @Binds
    abstract fun bindAboutRepository(
        repositoryImpl: AboutRepositoryImpl
    ): AboutRepository
}
