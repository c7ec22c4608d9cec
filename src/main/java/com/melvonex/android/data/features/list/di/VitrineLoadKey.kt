/*
 * Keys one vitrine load by tag, URL, profile and paging flag.
 */
package com.melvonex.android.data.features.list.di

data class VitrineLoadKey(
    val tagId: String,
    val url: String,
    val profileId: String,
    val isLoadMore: Boolean = false
) {
    /**
     * For url "x" and profile "p" this yields "x/p".
     */
    val urlAndProfileId: String
        get() = "$url/$profileId"
}
