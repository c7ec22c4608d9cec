/*
 * Converts a network account payload into the domain AccountInfo, taking the avatar URLs and the
 * subscription state from the optional icon info and the description from the optional state info.
 * Any missing URL or description becomes an empty string, so the result never holds null text.
 */
package com.melvonex.android.data.features.account.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.account.model.AccountInfo
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.subscription.model.SubscriptionState
import com.talbevio.network.features.account.NetworkAccountInfo
import javax.inject.Inject

class AccountInfoDataMapper @Inject constructor() :
    Mapper<NetworkAccountInfo, AccountInfo> {
    override fun map(input: NetworkAccountInfo): AccountInfo {
        val iconInfo = input.iconInfo
        // The three sizes are read independently, so if iconInfo or avatar is null, all three
        // images get empty URLs.
        val coverArt = CoverArt(
            large = Image(iconInfo?.avatar?.largeUrl.orEmpty()),
            medium = Image(iconInfo?.avatar?.mediumUrl.orEmpty()),
            small = Image(iconInfo?.avatar?.smallUrl.orEmpty()),
        )
        return AccountInfo(
            avatar = coverArt,
            state = SubscriptionState.fromOrdinal(iconInfo?.subscriptionState?.ordinal),
            description = input.stateInfo?.description?.text.orEmpty(),
        )
    }
}
