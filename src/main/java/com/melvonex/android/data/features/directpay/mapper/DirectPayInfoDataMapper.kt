/*
 * Assembles the complete domain pay info from the network response by handing each nested section
 * to its own injected mapper and defaulting a null title to empty. The nested mappers accept null,
 * so a response without a guide, payInfo or confirmInfo still yields a full object with empty
 * sections instead of failing.
 */
package com.melvonex.android.data.features.directpay.mapper

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkConfirmInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkGuide
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkPayInfo
import javax.inject.Inject

class DirectPayInfoDataMapper @Inject constructor(
    private val guideDataMapper: NullableInputMapper<NetworkGuide, DirectPayInfo.Guide>,
    private val payInfoDataMapper: NullableInputMapper<NetworkPayInfo, DirectPayInfo.PayInfo>,
    private val confirmInfoDataMapper: NullableInputMapper<NetworkConfirmInfo, DirectPayInfo.ConfirmInfo>,
) : Mapper<NetworkDirectPayInfo, DirectPayInfo> {
    /**
     * The input itself must be non-null; only its fields may be null. Each sub-mapper runs once
     * per call, in argument order.
     */
    override fun map(input: NetworkDirectPayInfo): DirectPayInfo {
        return DirectPayInfo(
            title = input.title.orEmpty(),
            guide = guideDataMapper.map(input.guide),
            payInfo = payInfoDataMapper.map(input.payInfo),
            confirmInfo = confirmInfoDataMapper.map(input.confirmInfo)
        )
    }
}
