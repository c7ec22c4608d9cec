/*
 * Converts More to and from MoreEntity, copying every field and carrying the enum type as its
 * ordinal.
 */
package com.melvonex.android.data.features.list.entities

import com.melvonex.android.domain.features.list.models.More

fun More.toMoreEntity(): MoreEntity {
    return MoreEntity(
        showAll = this.showAll,
        isNotNoLink = this.isNotNoLink,
        linkKey = this.linkKey,
        tagId = this.tagId,
        clickAction = this.clickAction,
        type = this.type.ordinal
    )
}

fun MoreEntity.toMore(): More {
    // Reverses toMoreEntity: a stored type of 2 is read back through More.Type.fromOrdinal(2).
    return More(
        showAll = this.showAll,
        isNotNoLink = this.isNotNoLink,
        linkKey = this.linkKey,
        tagId = this.tagId,
        clickAction = this.clickAction,
        type = More.Type.fromOrdinal(this.type)
    )
}
