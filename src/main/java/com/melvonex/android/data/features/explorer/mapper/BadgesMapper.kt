/*
 * Wraps the injected badge list mapper, turning a nullable network badges container into a domain
 * Badges that holds the mapped list.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class BadgesMapper @Inject constructor(
    private val badgeListMapper:
        NullableListMapper<NetworkExplorer.Glance.Badges.Badge, Explorer.Glance.Badges.Badge>
) : NullableInputMapper<NetworkExplorer.Glance.Badges?, Explorer.Glance.Badges> {
    override fun map(input: NetworkExplorer.Glance.Badges?): Explorer.Glance.Badges {
        return with(input) {
            // When the container itself is null, this?.badges is null, so the list mapper decides
            // the result; it is not skipped.
            Explorer.Glance.Badges(badgeListMapper.map(this?.badges))
        }
    }
}
