package com.melvonex.android.data.features.list.di

data class MenuLoadKey(
    val languageCode: String,
    val profileKey: String,
    val includeSideMenu: Boolean,
) {
    /**
     * Ignores includeSideMenu: language "en", profile "7" gives "en-7" either way.
     */
    val languageProfileKey: String
        get() = "$languageCode-$profileKey"
}
