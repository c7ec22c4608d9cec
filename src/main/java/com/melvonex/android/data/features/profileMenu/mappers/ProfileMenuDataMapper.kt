/*
 * Builds the domain profile menu from the network one. Its main menu items go to the injected list
 * mapper, and the result is wrapped in ProfileMenu.
 */
package com.melvonex.android.data.features.profileMenu.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenu
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuItem
import com.talbevio.network.features.profileMenu.NetworkProfileMenu
import com.talbevio.network.features.profileMenu.NetworkProfileMenuItem
import javax.inject.Inject

/**
 * A missing menu, or one without main menu items, gives a menu with no items.
 */
class ProfileMenuDataMapper @Inject constructor(
    private val profileMenuItemDataMapper: NullableListMapper<NetworkProfileMenuItem, ProfileMenuItem>,
) : NullableInputMapper<NetworkProfileMenu, ProfileMenu> {

    /**
     * input?. turns a null menu into a null list. The nullable list mapper, not this method, then
     * decides what an absent list of items becomes.
     */
    override fun map(input: NetworkProfileMenu?): ProfileMenu =
        ProfileMenu(profileMenuItemDataMapper.map(input?.getMainMenuItems()))
}
