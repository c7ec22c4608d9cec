package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class CrewWrapper(
    var crews: List<ListDataItem.CrewBio>,
) {
    companion object {
        /**
         * Every item must be a CrewBio, or the cast throws ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = CrewWrapper(
            it.data.map { it as ListDataItem.CrewBio },
        )
    }
}
