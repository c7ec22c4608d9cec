/*
 * Hilt module, installed in SingletonComponent, that tells Dagger to supply AccountInfoDataMapper
 * whenever a Mapper from NetworkAccountInfo to AccountInfo is injected.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.account.mappers.AccountInfoDataMapper
import com.melvonex.android.domain.features.account.model.AccountInfo
import com.talbevio.network.features.account.NetworkAccountInfo
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountMappersModule {
    @Binds
    @Singleton
    abstract fun bindAccountInfoMapper(
        mapper: AccountInfoDataMapper
    ): Mapper<NetworkAccountInfo, AccountInfo>

}
