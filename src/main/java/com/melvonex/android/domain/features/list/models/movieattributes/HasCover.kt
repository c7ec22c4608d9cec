package com.melvonex.android.domain.features.list.models.movieattributes

import com.melvonex.android.domain.features.list.models.CoverArt

/**
 * An item with cover art. [cover] is a shorter name for the same value.
 */
interface HasCover {
    val coverArt: CoverArt

    val cover: CoverArt
        get() = coverArt
}
