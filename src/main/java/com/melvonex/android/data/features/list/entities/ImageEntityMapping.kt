package com.melvonex.android.data.features.list.entities

import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image

/**
 * The four stored urls in the slots the network mappers fill for movies: the sizes, and the cover
 * as backdrop. Cached images carry no ratio.
 */
fun ImageEntity.toCoverArt(): CoverArt =
    CoverArt(
        small = small.toImage(),
        medium = medium.toImage(),
        large = large.toImage(),
        backdrop = coverUrl.toImage(),
    )

internal fun String.toImage(): Image =
    if (isEmpty()) Image.empty() else Image(this, Image.Ratio.Unspecified)
