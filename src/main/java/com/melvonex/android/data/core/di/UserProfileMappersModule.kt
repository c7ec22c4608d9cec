/*
 * Exposes UserProfileDataMapper as the singleton NullableInputMapper from NetworkUserProfile to
 * UserProfile, so account code asks for the generic mapper type rather than the concrete mapper
 * class.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.features.account.mappers.UserProfileDataMapper
import com.melvonex.android.domain.features.account.UserProfile
import com.talbevio.network.features.account.NetworkUserProfile
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class UserProfileMappersModule {

    @Binds
    @Singleton
    abstract fun bindUserProfileMapper(
        mapper: UserProfileDataMapper
    ): NullableInputMapper<NetworkUserProfile, UserProfile>
}
