/*
 * Holds one vitrine section's items as a typed list of movie thumbnails.
 */
package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class MovieThumbnailWrapper(
    var movies: List<ListDataItem.MovieThumbnail>,
) {
    companion object {
        /**
         * Empty section data gives an empty list, and an item of any other subtype throws
         * ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = MovieThumbnailWrapper(
            it.data.map { it as ListDataItem.MovieThumbnail },
        )
    }
}
