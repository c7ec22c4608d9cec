package com.melvonex.android.domain.features.menu.models

import com.melvonex.android.domain.features.profiles.models.Profile

/**
 * One entry of the side menu. [link] is the list key a LIST item opens; the two icon urls are the
 * normal and the focused icon. [profile] is set on the PROFILE item only, once a profile is chosen.
 */
data class HeaderMenuItem(
    val id: Long,
    val title: String,
    val type: Type,
    val link: String,
    val iconOutlinedUrl: String,
    val iconFilledUrl: String,
    val defaultFocus: Boolean,
    val profile: Profile? = null,
) {

    /**
     * Whether the server marks this item as the one to open first.
     */
    fun isDefault(): Boolean = defaultFocus

    /**
     * What the item opens. Stored by ordinal in the menu cache and the navigation bar, so new
     * types go at the end.
     */
    enum class Type {
        CATEGORY,
        LIST,
        SEARCH,
        LOGIN,
        LOGOUT,
        SUBSCRIBE,
        PROFILE,
        ACCOUNT,
        UNKNOWN,
    }
}
