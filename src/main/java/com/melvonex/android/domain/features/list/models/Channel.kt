package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasDescription
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

/**
 * A live TV channel. [liveTimestamp] is the server's time of the current programme (0 if none).
 */
data class Channel(
    val id: Id,
    override val title: Title,
    override val coverArt: CoverArt,
    override val clickAction: ClickAction,
    override val description: String = "",
    val liveTimestamp: Long = 0L,
    val isLive: Boolean = false,
    val movieLogo: String = "",
) : RowItem, HasTitle, HasCover, HasClickAction, HasDescription {

    /**
     * Url of the picture the channel card shows.
     */
    val imageUrl: String
        get() = coverArt.image.url
}
