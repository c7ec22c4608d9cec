package com.melvonex.android.tv.models.entities.legacy

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A card of the legacy settings row: its title, icon and optional info-area colours.
 */
data class SettingItem(
    val id: Int,
    val title: String,
    @DrawableRes val intResId: Int = 0,
    @ColorRes val infoAreaColor: Int? = null,
    @ColorRes val infoTextColor: Int? = null,
)
