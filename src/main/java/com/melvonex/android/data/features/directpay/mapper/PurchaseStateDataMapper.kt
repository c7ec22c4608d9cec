/*
 * Reduces an optional network purchase state to a domain state with a message and a purchased
 * flag.
 */
package com.melvonex.android.data.features.directpay.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directpay.model.PurchaseState
import com.talbevio.network.features.directpay.NetworkPurchaseState
import javax.inject.Inject

class PurchaseStateDataMapper @Inject constructor() : NullableInputMapper<NetworkPurchaseState?, PurchaseState> {
    override fun map(input: NetworkPurchaseState?): PurchaseState {
        // Comparing with == true treats both a null input and a null isPurchased as not purchased,
        // so only an explicit true counts.
        return PurchaseState(
            message = input?.message.orEmpty(),
            isPurchased = input?.isPurchased == true
        )
    }
}
