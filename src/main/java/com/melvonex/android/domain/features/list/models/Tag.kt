package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasId
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

/**
 * Row item whose equality depends on all four fields; none is left out, unlike the Series types.
 */
class Tag(
    private val id: Id,
    private val title: Title,
    private val coverArt: CoverArt,
    private val clickAction: ClickAction
) : RowItem, HasClickAction, HasCover, HasTitle, HasId {
    override fun getId(): String {
        return id.getId()
    }

    override fun getTitle(): Title {
        return title.getTitle()
    }

    override fun getCover(): CoverArt {
        return coverArt.getCover()
    }

    override fun getClickAction(): ClickAction {
        return clickAction.getClickAction()
    }

    /**
     * getId yields a String, so ids are compared as text. Title, cover and click action are
     * compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Tag
                && other.getId() == getId()
                && other.getTitle() == getTitle()
                && other.getCover() == getCover()
                && other.getClickAction() == getClickAction())
    }

    /**
     * Same fields in the same order as equals, keeping equal tags' hashes equal.
     */
    override fun hashCode(): Int {
        var result = getId().hashCode()
        result = 31 * result + getTitle().hashCode()
        result = 31 * result + getCover().hashCode()
        result = 31 * result + getClickAction().hashCode()
        return result
    }
}
