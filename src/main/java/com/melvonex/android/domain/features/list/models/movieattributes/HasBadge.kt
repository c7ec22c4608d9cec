package com.melvonex.android.domain.features.list.models.movieattributes

import com.melvonex.android.domain.features.list.models.Badge

/**
 * An item that shows badges.
 */
interface HasBadge {
    val badge: Badge
}
