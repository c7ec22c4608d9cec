package com.melvonex.android.data.features.list.di

internal data class MenuLoadKey(
    val language: String,
    val profileId: String,
    val preload: Boolean,
) {
    /**
     * Ignores preload: language "en", profile "7" gives "en-7" either way.
     */
    val languageProfileKey: String
        get() = "$language-$profileId"
}
