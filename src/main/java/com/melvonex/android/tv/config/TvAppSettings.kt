package com.melvonex.android.tv.config

import com.melvonex.android.tv.BuildConfig

/**
 * App-wide switches of this TV build.
 */
object TvAppSettings {
    /**
     * Whether debug output is on for this build; shown on the about screen.
     */
    val debugEnabled: Boolean = BuildConfig.DEBUG

    /**
     * Whether the settings row offers the bookmarks page to a signed-in user.
     */
    val showBookmark: Boolean = true

    /**
     * Whether the root vitrine shows the search orb in its title bar.
     */
    fun isSearchEnabled(): Boolean = true
}
