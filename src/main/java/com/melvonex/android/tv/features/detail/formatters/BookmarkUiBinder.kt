/*
 * Contract for binding a bookmark button's visibility, state and click action to a view holder.
 */
package com.melvonex.android.tv.features.detail.formatters

import androidx.leanback.widget.Presenter

interface BookmarkUiBinder {

    fun bindBookmark(
        wishLink: String?,
        hasWish: Boolean,
        viewHolder: Presenter.ViewHolder?,
        onBookmarkClicked: () -> Unit
    )
}
