/*
 * Holds one vitrine section's items as a typed list of poster bricks.
 */
package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class PosterBrickWrapper(
    var posterBricks: List<ListDataItem.PosterBrick>,
) {
    companion object {
        /**
         * Every item must be a PosterBrick, or the cast throws ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = PosterBrickWrapper(
            it.data.map { it as ListDataItem.PosterBrick },
        )
    }
}
