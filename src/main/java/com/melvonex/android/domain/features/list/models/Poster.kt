package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover

/**
 * A banner in a posters row. The theme picks the subtype.
 */
sealed class Poster : RowItem, HasClickAction, HasCover {

    /**
     * Url of the picture the banner shows.
     */
    val imageUrl: String
        get() = coverArt.image.url

    data class Brick(
        val id: Id,
        override val coverArt: CoverArt,
        override val clickAction: ClickAction,
    ) : Poster()

    data class HeaderSlider(
        val id: Id,
        override val coverArt: CoverArt,
        override val clickAction: ClickAction,
    ) : Poster()

    data object Unknown : Poster() {
        override val coverArt: CoverArt
            get() = CoverArt.empty()
        override val clickAction: ClickAction
            get() = ClickAction.Nothing
    }
}
