/*
 * Holds the load state of the comment list. The list counts as empty only when loading has
 * finished without an error and nothing was loaded.
 */
package com.melvonex.android.tv.features.playback.comments

import com.melvonex.android.core.utils.StringResource

data class CommentState(
    val isLoading: Boolean = true,
    val loadedNothing: Boolean = false,
    val loadError: StringResource? = null,
) {
    val isEmptyState: Boolean
        get() = !isLoading && loadError == null && loadedNothing
}
