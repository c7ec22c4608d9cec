package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class MovieTheaterWrapper(
    var movies: List<ListDataItem.MovieTheater>,
) {
    companion object {
        /**
         * Every item must be a MovieTheater, or the cast throws ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = MovieTheaterWrapper(
            it.data.map { it as ListDataItem.MovieTheater },
        )
    }
}
