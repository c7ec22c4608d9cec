/*
 * Hilt module that makes ProfilesRepositoryImpl the single app-wide implementation injected
 * wherever ProfilesRepository is requested.
 */
package com.melvonex.android.data.features.profiles

import com.melvonex.android.data.features.profiles.repository.ProfilesRepositoryImpl
import com.melvonex.android.domain.features.profiles.repository.ProfilesRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface ProfilesRepositoryModule {

    @Binds
    @Singleton
    fun bindProfilesRepository(
        profilesRepositoryImpl: ProfilesRepositoryImpl
    ): ProfilesRepository
}
