/*
 * Carries the profile menu's item list, read from the JSON key main_menu and possibly null.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileMenu(
    @Json(name = "main_menu") private val mainMenu: List<NetworkProfileMenuItem>?
) {
    fun getMainMenuItems() = mainMenu
}
