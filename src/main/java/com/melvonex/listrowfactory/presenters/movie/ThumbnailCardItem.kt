package com.melvonex.listrowfactory.presenters.movie

import com.melvonex.android.domain.features.list.models.ClickAction

/**
 * What a thumbnail card shows: title, picture and what a click does.
 */
data class ThumbnailCardItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val clickAction: ClickAction = ClickAction.Nothing,
)
