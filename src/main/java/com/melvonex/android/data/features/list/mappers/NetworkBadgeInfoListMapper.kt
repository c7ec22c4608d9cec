/*
 * Turns the network list of badge info into domain Badge.Info values, one for each element and in
 * the same order. Null colors, text and icon become empty strings. The network enum's ordinal is
 * passed to Badge.Info.Type.fromOrdinal, so the result depends on both enums keeping the same
 * declaration order.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.list.models.Badge
import com.talbevio.network.features.vitrine.NetworkMovie

import javax.inject.Inject

class NetworkBadgeInfoListMapper @Inject constructor() :
	ListMapper<NetworkMovie.Badge.Info, Badge.Info> {

    @Suppress("MagicNumber")
    override fun map(input: List<NetworkMovie.Badge.Info>): List<Badge.Info> {
		return input.map { networkBadgeInfo ->
			Badge.Info(
				backgroundColor = networkBadgeInfo.backgroundColor.orEmpty(),
				textColor = networkBadgeInfo.textColor.orEmpty(),
				text = networkBadgeInfo.text.orEmpty(),
				icon = networkBadgeInfo.icon.orEmpty(),
				type = Badge.Info.Type.fromOrdinal(networkBadgeInfo.type?.ordinal)
			)
		}
	}

}
