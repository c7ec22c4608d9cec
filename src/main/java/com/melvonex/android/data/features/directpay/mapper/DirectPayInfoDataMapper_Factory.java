/*
 * Builds DirectPayInfoDataMapper objects from three injected mappers, one for each nested part of
 * NetworkDirectPayInfo: the guide, the pay info and the confirm info. Each of these is turned into
 * the matching DirectPayInfo nested type. The constructor stores the providers, get() resolves all
 * three in that order and passes them to newInstance, and newInstance calls the mapper
 * constructor. The annotations record no scope or qualifier, and get() itself caches nothing.
 */
package com.melvonex.android.data.features.directpay.mapper;

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper;
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo;
import com.talbevio.network.features.directpay.NetworkDirectPayInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectPayInfoDataMapper_Factory implements Factory<DirectPayInfoDataMapper> {
    /**
     * Providers are held rather than their values, so each mapper is resolved only when get()
     * runs.
     */
    public final Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkGuide, DirectPayInfo.Guide>> guideDataMapperProvider;

    public final Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkPayInfo, DirectPayInfo.PayInfo>> payInfoDataMapperProvider;

    public final Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkConfirmInfo, DirectPayInfo.ConfirmInfo>> confirmInfoDataMapperProvider;

    public DirectPayInfoDataMapper_Factory(
        Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkGuide, DirectPayInfo.Guide>> guideDataMapperProvider,
        Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkPayInfo, DirectPayInfo.PayInfo>> payInfoDataMapperProvider,
        Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkConfirmInfo, DirectPayInfo.ConfirmInfo>> confirmInfoDataMapperProvider) {
        this.guideDataMapperProvider = guideDataMapperProvider;
        this.payInfoDataMapperProvider = payInfoDataMapperProvider;
        this.confirmInfoDataMapperProvider = confirmInfoDataMapperProvider;
    }

    @Override
    public DirectPayInfoDataMapper get() {
        // Each call builds a fresh DirectPayInfoDataMapper around whatever the three providers
        // return at that moment.
        return newInstance(guideDataMapperProvider.get(), payInfoDataMapperProvider.get(), confirmInfoDataMapperProvider.get());
    }

    /**
     * Static entry point for wiring code, equivalent to calling the constructor.
     */
    public static DirectPayInfoDataMapper_Factory create(
        Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkGuide, DirectPayInfo.Guide>> guideDataMapperProvider,
        Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkPayInfo, DirectPayInfo.PayInfo>> payInfoDataMapperProvider,
        Provider<NullableInputMapper<NetworkDirectPayInfo.NetworkConfirmInfo, DirectPayInfo.ConfirmInfo>> confirmInfoDataMapperProvider) {
        return new DirectPayInfoDataMapper_Factory(guideDataMapperProvider, payInfoDataMapperProvider, confirmInfoDataMapperProvider);
    }

    /**
     * Parameters are forwarded by position in the order guide, pay info, confirm info, matching
     * the order of the constructor.
     */
    public static DirectPayInfoDataMapper newInstance(
        NullableInputMapper<NetworkDirectPayInfo.NetworkGuide, DirectPayInfo.Guide> guideDataMapper,
        NullableInputMapper<NetworkDirectPayInfo.NetworkPayInfo, DirectPayInfo.PayInfo> payInfoDataMapper,
        NullableInputMapper<NetworkDirectPayInfo.NetworkConfirmInfo, DirectPayInfo.ConfirmInfo> confirmInfoDataMapper) {
        return new DirectPayInfoDataMapper(guideDataMapper, payInfoDataMapper, confirmInfoDataMapper);
    }
}
