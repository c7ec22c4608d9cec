package com.melvonex.android.domain.features.list.models.movieattributes

import com.melvonex.android.domain.features.list.models.Serial

/**
 * An item that belongs to a series.
 */
interface HasSeries {
    val serial: Serial
}
