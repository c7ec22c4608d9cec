/*
 * Maps a nullable list of network badges to domain badges one to one.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class BadgeListMapper @Inject constructor(): NullableListMapper<NetworkExplorer.Glance.Badges.Badge, Explorer.Glance.Badges.Badge>
    {
    override fun map(input: List<NetworkExplorer.Glance.Badges.Badge>?): List<Explorer.Glance.Badges.Badge> {
        // Null and empty input both return a new empty list.
        return if (input.isNullOrEmpty()) {
            listOf()
        } else {
            input.map { mapBadge(it) }
        }
    }

    private fun mapBadge(networkBadge: NetworkExplorer.Glance.Badges.Badge?): Explorer.Glance.Badges.Badge {
        // with on a nullable receiver makes this nullable, hence the safe calls. A null badge
        // becomes a badge whose id, type, imageUrl and title are all empty strings, and a single
        // null field becomes an empty string the same way.
        return with(networkBadge) {
            Explorer.Glance.Badges.Badge(
                id = this?.id ?: "", type = this?.type ?: "",
                imageUrl = this?.imageUrl ?: "", title = this?.title ?: ""
            )
        }
    }

}
