/*
 * Hilt module, installed in SingletonComponent, that binds three mapper classes, each to a
 * NullableInputMapper from one network model to its domain model. Each binding is keyed by its
 * full generic type, so the three do not clash even though they share the same interface. All
 * three are @Singleton, so each mapper is created once and shared.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.features.directLogin.mappers.SendLoginBySmsDataMapper
import com.melvonex.android.data.features.directLogin.mappers.SyncVerifyDataMapper
import com.melvonex.android.data.features.directLogin.mappers.VerifyCodeDataMapper
import com.melvonex.android.domain.features.directLogin.model.LoginGUID
import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.talbevio.network.features.directLogin.model.NetworkLoginGUID
import com.talbevio.network.features.directLogin.model.NetworkSyncVerify
import com.talbevio.network.features.directLogin.model.NetworkVerifyCode
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DirectLoginMappersModule {

    /**
     * Supplies SendLoginBySmsDataMapper for the NetworkLoginGUID to LoginGUID conversion.
     */
    @Binds
    @Singleton
    abstract fun bindSendLoginBySmsMapper(
        mapper: SendLoginBySmsDataMapper
    ): NullableInputMapper<NetworkLoginGUID, LoginGUID>

    /**
     * Supplies VerifyCodeDataMapper for the NetworkVerifyCode to VerifyCode conversion.
     */
    @Binds
    @Singleton
    abstract fun bindVerifyCodeMapper(
        mapper: VerifyCodeDataMapper
    ): NullableInputMapper<NetworkVerifyCode, VerifyCode>

    /**
     * Supplies SyncVerifyDataMapper for the NetworkSyncVerify to SyncVerify conversion.
     */
    @Binds
    @Singleton
    abstract fun bindSyncVerifyMapper(
        mapper: SyncVerifyDataMapper
    ): NullableInputMapper<NetworkSyncVerify, SyncVerify>

}
