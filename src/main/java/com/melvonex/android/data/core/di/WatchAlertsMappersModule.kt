/*
 * Registers three singleton mappers for watch alerts under NullableInputMapper with distinct type
 * arguments. One converts the whole NetworkWatchAlerts payload. The other two each turn a specific
 * network message into a domain Alert.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.features.watch.mappers.IspMessageDataMapper
import com.melvonex.android.data.features.watch.mappers.ServerMessageDataMapper
import com.melvonex.android.data.features.watch.mappers.WatchAlertsDataMapper
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.melvonex.android.domain.features.watch.models.WatchAlerts.Alert
import com.talbevio.network.features.watch.NetworkWatchAlerts
import com.talbevio.network.features.watch.NetworkWatchIspMessage
import com.talbevio.network.features.watch.NetworkWatchServerMessage
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WatchAlertsMappersModule {

    @Binds
    @Singleton
    abstract fun bindWatchAlertsMapper(
        mapper: WatchAlertsDataMapper
    ): NullableInputMapper<NetworkWatchAlerts, WatchAlerts>

    /**
     * Both message mappers output Alert, so Dagger keeps them apart only by their input type, here
     * NetworkWatchIspMessage.
     */
    @Binds
    @Singleton
    abstract fun bindIspMessageAlertMapper(
        mapper: IspMessageDataMapper
    ): NullableInputMapper<NetworkWatchIspMessage, Alert>

    /**
     * Keyed on NetworkWatchServerMessage as input, so it does not clash with the ISP message
     * binding despite the shared Alert output.
     */
    @Binds
    @Singleton
    abstract fun bindServerMessageAlertMapper(
        mapper: ServerMessageDataMapper
    ): NullableInputMapper<NetworkWatchServerMessage, Alert>
}
