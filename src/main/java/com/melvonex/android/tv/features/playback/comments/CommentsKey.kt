/*
 * A paging key that pairs an id with an optional page URL.
 */
package com.melvonex.android.tv.features.playback.comments

internal data class CommentsKey(val id: String, val url: String? = null)
