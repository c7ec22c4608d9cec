/*
 * Holds one vitrine section's items as a typed list of tags.
 */
package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData

data class TagWrapper(
    var tags: List<ListDataItem.Tag>,
) {
    companion object {
        /**
         * Casts each item, so a section holding anything other than tags throws
         * ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData) = TagWrapper(
            it.data.map { it as ListDataItem.Tag },
        )
    }
}
