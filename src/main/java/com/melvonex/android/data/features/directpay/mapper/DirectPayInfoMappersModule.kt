/*
 * Tells Hilt which concrete mapper to supply for each mapper interface in the direct pay data
 * layer, with every binding scoped as a singleton. The bindings form a tree: the top-level mapper
 * receives the guide, pay info and confirm info mappers bound here, and the guide and pay info
 * mappers in turn receive the purchase way and button list mappers. The purchase state mapper
 * stands apart from that tree.
 */
package com.melvonex.android.data.features.directpay.mapper

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.domain.features.directpay.model.PurchaseState
import com.talbevio.network.features.directpay.NetworkDirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkConfirmInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkGuide
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkPayInfo.NetworkButton
import com.talbevio.network.features.directpay.NetworkPurchaseState
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DirectPayInfoMappersModule {
    /**
     * DirectPayInfoDataMapper needs its three nested mappers, so the bindings below must all exist
     * or Dagger fails at compile time.
     */
    @Binds
    @Singleton
    abstract fun bindDirectPayInfoMapper(
        mapper: DirectPayInfoDataMapper,
    ): Mapper<NetworkDirectPayInfo, DirectPayInfo>

    @Binds
    @Singleton
    abstract fun bindGuideMapper(
        mapper: GuideDataMapper,
    ): NullableInputMapper<NetworkGuide, DirectPayInfo.Guide>

    @Binds
    @Singleton
    abstract fun bindPayInfoMapper(
        mapper: PayInfoDataMapper,
    ): NullableInputMapper<NetworkPayInfo, DirectPayInfo.PayInfo>

    @Binds
    @Singleton
    abstract fun bindConfirmInfoMapper(
        mapper: ConfirmInfoDataMapper,
    ): NullableInputMapper<NetworkConfirmInfo, DirectPayInfo.ConfirmInfo>

    /**
     * Supplies GuideDataMapper's purchaseWaysDataMapper.
     */
    @Binds
    @Singleton
    abstract fun bindPurchaseWayMapper(
        mapper: PurchaseWayDataMapper,
    ): ListMapper<NetworkPurchaseWay, DirectPayInfo.Guide.PurchaseWay>

    /**
     * Supplies PayInfoDataMapper's buttons mapper.
     */
    @Binds
    @Singleton
    abstract fun bindButtonsMapper(
        mapper: ButtonsDataMapper,
    ): ListMapper<NetworkButton, DirectPayInfo.PayInfo.Button>

    /**
     * Consumers get a mapper that turns a missing purchase state into a not-purchased result with
     * an empty message.
     */
    @Binds
    @Singleton
    abstract fun bindPurchaseStateMapper(
        mapper: PurchaseStateDataMapper,
    ): NullableInputMapper<NetworkPurchaseState?, PurchaseState>
}
