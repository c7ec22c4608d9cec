package com.melvonex.android.data.features.subscription.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.subscription.model.SubscriptionState
import com.talbevio.network.features.subscription.NetworkSubscriptionState
import javax.inject.Inject

/**
 * The two enums share their order, so the state is carried over by ordinal.
 */
class SubscriptionStateDataMapper @Inject constructor() :
    Mapper<NetworkSubscriptionState, SubscriptionState> {

    override fun map(input: NetworkSubscriptionState): SubscriptionState =
        SubscriptionState.fromOrdinal(input.ordinal)
}
