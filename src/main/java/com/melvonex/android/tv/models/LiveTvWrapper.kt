package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class LiveTvWrapper(
    var liveTvs: List<ListDataItem.LiveTv>,
) {
    companion object {
        /**
         * Every item must be a LiveTv, or the cast throws ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = LiveTvWrapper(
            it.data.map { it as ListDataItem.LiveTv },
        )
    }
}
