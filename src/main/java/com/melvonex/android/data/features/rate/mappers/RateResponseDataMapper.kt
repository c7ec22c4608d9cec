/*
 * Converts a network rate response that may be null into a domain RateResponse, filling each
 * missing field with a default: NONE status, zero count and empty strings.
 */
package com.melvonex.android.data.features.rate.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.rate.models.LikeStatus
import com.melvonex.android.domain.features.rate.models.RateResponse
import com.talbevio.network.features.rate.NetworkRateResponse
import javax.inject.Inject

class RateResponseDataMapper @Inject constructor() : NullableInputMapper<NetworkRateResponse, RateResponse> {
    override fun map(input: NetworkRateResponse?): RateResponse = RateResponse(
        userRateStatus =
        input?.userRateStatus
            ?.let {
                // Picks the LikeStatus constant at the same ordinal position, so both enums must
                // keep the same order; for example, the network value at ordinal 1 becomes the
                // second LikeStatus constant.
                LikeStatus.values()[it.ordinal]
            }
            ?: LikeStatus.NONE,
        rateCount = input?.rateCount ?: 0,
        percent = input?.percent ?: "",
        message = input?.message ?: "",
    )
}
