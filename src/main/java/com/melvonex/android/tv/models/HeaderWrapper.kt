package com.melvonex.android.tv.models

import com.melvonex.android.tv.models.entities.LinkType
import com.melvonex.android.tv.models.entities.VitrineSectionData

/**
 * The header of a legacy vitrine row: its title and the link of its "more" page.
 */
data class HeaderWrapper(
    val title: String?,
    val linkKey: String?,
    val linkType: LinkType?,
    val tagId: String?,
) {
    companion object {
        fun fromSection(section: VitrineSectionData) = HeaderWrapper(
            title = section.title,
            linkKey = section.linkKey,
            linkType = section.linkType,
            tagId = section.id?.toString(),
        )
    }
}
