/*
 * Hilt module binding the profile data mappers to their mapper interfaces in the singleton
 * component, so consumers inject Mapper or NullableListMapper types rather than concrete classes.
 */
package com.melvonex.android.data.features.profiles

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.data.features.profiles.mappers.ProfilesDataMapper
import com.melvonex.android.data.features.profiles.mappers.SelectProfileRequestBodyDataMapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.domain.features.profiles.usecases.RemoteSelectProfileUseCase
import com.talbevio.network.features.profiles.NetworkProfile
import com.talbevio.network.features.profiles.NetworkSelectProfileRequestBody
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfilesMappersModule {

    /**
     * SelectProfileRequestBodyDataMapper builds the request bodies for selecting a profile from
     * the use case params, and one instance serves the whole app.
     */
    @Binds
    @Singleton
    abstract fun bindSelectProfileRequestBodyMapper(
        mapper: SelectProfileRequestBodyDataMapper
    ): Mapper<RemoteSelectProfileUseCase.Params, NetworkSelectProfileRequestBody>

    /**
     * Injecting NullableListMapper<NetworkProfile, Profile> yields the one shared
     * ProfilesDataMapper instance.
     */
    @Binds
    @Singleton
    abstract fun bindProfilesMapper(mapper: ProfilesDataMapper):
            NullableListMapper<NetworkProfile, Profile>
}
