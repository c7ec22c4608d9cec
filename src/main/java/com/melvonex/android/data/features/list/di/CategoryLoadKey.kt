/*
 * Value key for a category load; equality compares all three fields.
 */
package com.melvonex.android.data.features.list.di

data class CategoryLoadKey(
    val language: String,
    val deviceType: String,
    val profileId: String,
) {
    /**
     * Leaves out deviceType: language "en" with profile "7" gives "en-7".
     */
    val languageProfileKey: String
        get() = "$language-$profileId"
}
