/*
 * Turns network badge info into storage BadgeEntity rows, each linked to its parent movie through
 * input1, the parent row id. Text, colors and icon stay nullable as received. The type comes from
 * passing the network enum's ordinal to fromOrdinal, so it depends on both enums sharing their
 * declaration order.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.list.entities.BadgeEntity
import com.melvonex.android.domain.features.list.models.Badge
import com.talbevio.network.features.vitrine.NetworkMovie

import javax.inject.Inject

class NetworkBadgeToEntityMapper @Inject constructor() :
	Mapper2<List<NetworkMovie.Badge.Info>, String, List<BadgeEntity>> {

    @Suppress("MagicNumber")
    override fun map(
		input: List<NetworkMovie.Badge.Info>,
		input1: String
	): List<BadgeEntity> {

		// Every row is created with id 0 and the same parent id, one row for each element and in
		// input order; an empty list gives no rows.
		return input.map { networkBadgeInfo ->
			BadgeEntity(
				id = 0,
				parentMovieRowId = input1,
				backgroundColor = networkBadgeInfo.backgroundColor,
				textColor = networkBadgeInfo.textColor,
				text = networkBadgeInfo.text,
				icon = networkBadgeInfo.icon,
				type = Badge.Info.Type.fromOrdinal(networkBadgeInfo.type?.ordinal)
			)
		}
	}
}
