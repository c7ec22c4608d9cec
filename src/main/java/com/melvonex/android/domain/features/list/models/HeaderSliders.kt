package com.melvonex.android.domain.features.list.models

/**
 * The hero header row: its slides in server order.
 */
data class HeaderSliders(
    override val id: Long,
    override val title: String,
    override val items: List<HeaderSlider>,
    override val tagId: String,
    override val more: More,
    override val showExtraInfo: Boolean,
) : BaseRow<HeaderSlider>()
