/*
 * Wraps the list of profile menu items, and DEFAULT holds a single default item.
 */
package com.melvonex.android.domain.features.profileMenu.models

data class ProfileMenu(val menu: List<ProfileMenuItem>) {
    companion object {
        val DEFAULT: ProfileMenu = ProfileMenu(listOf(ProfileMenuItem.DEFAULT))
    }
}
