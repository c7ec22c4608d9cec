package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class HeaderSliderWrapper(
    var sliders: List<ListDataItem.HeaderSlider>,
) {
    companion object {
        /**
         * Every item must be a HeaderSlider, or the cast throws ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = HeaderSliderWrapper(
            it.data.map { it as ListDataItem.HeaderSlider },
        )
    }
}
