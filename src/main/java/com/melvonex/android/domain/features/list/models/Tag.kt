/*
 * Represents a tag row item with an id, title, cover art and click action. Each field is read from
 * the matching property of its constructor argument, and equality compares all four.
 */
package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasId
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

class Tag(
    id: Id,
    title: Title,
    coverArt: CoverArt,
    clickAction: ClickAction
) : RowItem, HasClickAction, HasCover, HasTitle, HasId {
    /**
     * Stores the string read from the Id argument's id property, so tags compare their ids as
     * strings.
     */
    override val id: String = id.id

    override val title: Title = title.title

    override val coverArt: CoverArt = coverArt.coverArt

    override val clickAction: ClickAction = clickAction.clickAction

    /**
     * Compares all four fields, and hashCode below combines the same four fields with the 31
     * multiplier.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Tag
                && other.id == id
                && other.title == title
                && other.coverArt == coverArt
                && other.clickAction == clickAction)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + coverArt.hashCode()
        result = 31 * result + clickAction.hashCode()
        return result
    }
}
