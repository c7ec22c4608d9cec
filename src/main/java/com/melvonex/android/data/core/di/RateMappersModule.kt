/*
 * Exposes RateResponseDataMapper as the app-wide NullableInputMapper from NetworkRateResponse to
 * RateResponse. Rate code can then depend only on the generic mapper type, and one mapper instance
 * is shared.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.features.rate.mappers.RateResponseDataMapper
import com.melvonex.android.domain.features.rate.models.RateResponse
import com.talbevio.network.features.rate.NetworkRateResponse
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RateMappersModule {

    @Binds
    @Singleton
    abstract fun bindRateResponseMapper(
        rateResponseDataMapper: RateResponseDataMapper
    ): NullableInputMapper<NetworkRateResponse, RateResponse>
}
