/*
 * Wraps one list item as a movie thumbnail.
 */
package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem

data class SingleMovieWrapper(
    var movie: ListDataItem.MovieThumbnail,
) {
    companion object {
        /**
         * Takes a single item, not a section, and a non-thumbnail item throws ClassCastException.
         */
        fun fromDataItem(it: ListDataItem) = SingleMovieWrapper(
            it as ListDataItem.MovieThumbnail,
        )
    }
}
