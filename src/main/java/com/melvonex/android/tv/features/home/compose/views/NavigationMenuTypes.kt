package com.melvonex.android.tv.features.home.compose.views

/**
 * Content types of the drawer's lazy list, so profile rows and plain rows are recycled apart.
 */
enum class NavigationMenuTypes {
    PROFILE,
    OTHERS,
}
