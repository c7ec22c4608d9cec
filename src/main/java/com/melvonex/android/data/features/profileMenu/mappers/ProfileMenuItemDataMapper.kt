/*
 * Turns network profile menu items into domain items, mapping each item's language titles through
 * LanguageTitleDataMapper and keeping only items whose type is LANG.
 */
package com.melvonex.android.data.features.profileMenu.mappers

import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuItem
import com.talbevio.network.features.profileMenu.NetworkProfileMenuItem
import javax.inject.Inject

class ProfileMenuItemDataMapper @Inject constructor(
    private val languageTitleDataMapper: LanguageTitleDataMapper
) : NullableListMapper<NetworkProfileMenuItem,
        ProfileMenuItem> {
    override fun map(input: List<NetworkProfileMenuItem>?): List<ProfileMenuItem> {
        // Link types map by ordinal, so both enums need the same constant order. A null item or
        // link type becomes NONE, the filter then drops every non-LANG entry, and a null list
        // yields an empty one.
        return input?.map { networkProfileMenuItem ->
            ProfileMenuItem(
                type = networkProfileMenuItem?.linkType?.let { networkProfileMenuLinkType ->
                    ProfileMenuItem.LinkType.values()[networkProfileMenuLinkType.ordinal]
                } ?: ProfileMenuItem.LinkType.NONE,
                name = networkProfileMenuItem?.name ?: "",
                title = networkProfileMenuItem?.title ?: "",
                languages = languageTitleDataMapper.map(networkProfileMenuItem?.languageTitles),
            )
        }
            ?.filter { it.type == ProfileMenuItem.LinkType.LANG }
            ?: emptyList()
    }
}
