/*
 * Immutable navigation bar entry that stores its menu type as an enum ordinal.
 */
package com.melvonex.android.tv.features.home

import androidx.compose.runtime.Immutable

import com.melvonex.android.domain.features.menu.models.HeaderMenuItem

@Immutable
data class NavBarUiView(
    val id: Long,
    val title: String,
    val type: Int,
    val key: String,
    val iconUrl: String,
    val focusedIconUrl: String,
    val currentProfile: ProfileUiView? = null
) {
    /**
     * True only when the stored ordinal equals PROFILE's ordinal.
     */
    val isProfile: Boolean
        get() = type == HeaderMenuItem.Type.PROFILE.ordinal
}
