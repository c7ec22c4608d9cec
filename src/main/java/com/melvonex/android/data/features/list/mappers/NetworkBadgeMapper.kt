/*
 * Builds a domain Badge from a network badge that may be null, handing its info list to the
 * injected list mapper. A null badge and a null info list both give a Badge with an empty list
 * rather than null.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.list.models.Badge
import com.talbevio.network.features.vitrine.NetworkMovie

import javax.inject.Inject

class NetworkBadgeMapper @Inject constructor(
    private val badgeInfoListMapper: ListMapper<NetworkMovie.Badge.Info, Badge.Info>
) : NullableInputMapper<NetworkMovie.Badge, Badge> {
    override fun map(input: NetworkMovie.Badge?): Badge {
        val badges = input?.info?.let {
            badgeInfoListMapper.map(it)
        }.orEmpty()

        return Badge(badges)
    }
}
