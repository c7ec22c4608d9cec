/*
 * Builds the domain confirm info from a possibly null network record, so callers never receive
 * null.
 */
package com.melvonex.android.data.features.directpay.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkConfirmInfo
import javax.inject.Inject

class ConfirmInfoDataMapper @Inject constructor() :
    NullableInputMapper<NetworkConfirmInfo, DirectPayInfo.ConfirmInfo> {
    override fun map(input: NetworkConfirmInfo?): DirectPayInfo.ConfirmInfo {
        // A null input and a null checkUrl both give an empty checkUrl; no other field is read.
        return DirectPayInfo.ConfirmInfo(
            checkUrl = input?.checkUrl.orEmpty(),
        )
    }
}
