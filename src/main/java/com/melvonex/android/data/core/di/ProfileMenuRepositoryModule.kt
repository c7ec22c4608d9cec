/*
 * Makes ProfileMenuRepositoryImpl the implementation injected wherever ProfileMenuRepository is
 * asked for, with @Singleton so the whole app shares one instance.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.profileMenu.repository.ProfileMenuRepositoryImpl
import com.melvonex.android.domain.features.profileMenu.repo.ProfileMenuRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileMenuRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindProfileMenuRepository(
        repository: ProfileMenuRepositoryImpl
    ): ProfileMenuRepository
}
