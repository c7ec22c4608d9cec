/*
 * Holds one vitrine section's items as a typed list of movie thumb-play entries.
 */
package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class MovieThumbPlayWrapper(
    var posterTrailers: List<ListDataItem.MovieThumbPlay>,
) {
    companion object {
        /**
         * Casts each item, so any item of another ListDataItem subtype throws ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = MovieThumbPlayWrapper(
            it.data.map { it as ListDataItem.MovieThumbPlay },
        )
    }
}
