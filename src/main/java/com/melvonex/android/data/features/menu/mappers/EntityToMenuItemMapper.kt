package com.melvonex.android.data.features.menu.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.menu.entities.MenuItemEntity
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import javax.inject.Inject

/**
 * Maps a cached [MenuItemEntity] back to a [HeaderMenuItem]. The stored link type is a
 * HeaderMenuItem.Type ordinal; one outside the enum becomes UNKNOWN.
 */
class EntityToMenuItemMapper @Inject constructor() : Mapper<MenuItemEntity, HeaderMenuItem> {

    override fun map(input: MenuItemEntity): HeaderMenuItem =
        HeaderMenuItem(
            id = input.id,
            title = input.title,
            type = HeaderMenuItem.Type.entries.getOrNull(input.linkType) ?: HeaderMenuItem.Type.UNKNOWN,
            link = input.linkKey,
            iconOutlinedUrl = input.iconOutlinedUrl,
            iconFilledUrl = input.iconFilledUrl,
            defaultFocus = input.defaultFocus,
        )
}
