/*
 * Hilt module, installed in SingletonComponent, that binds LiveDataMapper as the Mapper converting
 * NetworkLiveResponse into Live.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.details.mappers.LiveDataMapper
import com.melvonex.android.domain.features.details.models.Live
import com.talbevio.network.features.details.NetworkLiveResponse
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DetailsMapperModule {
    @Binds
    @Singleton
    abstract fun bindLiveMapper(mapper: LiveDataMapper): Mapper<NetworkLiveResponse, Live>
}
