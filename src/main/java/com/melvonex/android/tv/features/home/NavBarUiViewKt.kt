/*
 * Converts domain menu items and profiles into navigation bar UI models, one per item, keeping
 * list order.
 */
@file:JvmName("NavBarUiViewKt")

package com.melvonex.android.tv.features.home

import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.melvonex.android.domain.features.profiles.models.Profile

fun Profile.toProfileUiView(): ProfileUiView = ProfileUiView(
    name = name,
    avatarUrl = avatarUrl,
    id = levelId
)

/**
 * The link becomes the key, the outlined icon the default icon and the filled icon the focused
 * one; a null profile gives a null currentProfile.
 */
fun List<HeaderMenuItem>.toNavBarUiViews(): List<NavBarUiView> {
    return map {
        NavBarUiView(
            id = it.id,
            title = it.title,
            type = it.type.ordinal,
            key = it.link,
            iconUrl = it.iconOutlinedUrl,
            focusedIconUrl = it.iconFilledUrl,
            currentProfile = it.profile?.toProfileUiView()
        )
    }
}
