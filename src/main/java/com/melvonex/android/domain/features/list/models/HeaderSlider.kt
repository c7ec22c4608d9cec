package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasDescription
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

/**
 * One slide of the hero header. [coverArt] is the wide (desktop) cover, [imageHeader] the mobile
 * cover and [imageHeaderHd] the large cover used on the detail page.
 */
data class HeaderSlider(
    val id: Id,
    override val title: Title,
    override val coverArt: CoverArt,
    val imageHeader: CoverArt,
    val imageHeaderHd: CoverArt,
    override val clickAction: ClickAction,
    val logoUrl: Image,
    val schedule: Schedule,
    override val description: String,
    val buttons: List<Button>,
) : RowItem, HasTitle, HasCover, HasClickAction, HasDescription
