/*
 * Shows the bookmark button only to a logged-in user when a non-empty wish link exists, and keeps
 * its selected state and label in step. bindBookmark first installs the click listener and then
 * calls renderBookmarkState with the given state. On each click, renderBookmarkState runs with no
 * state, which flips the selection locally before the caller's callback runs.
 */
package com.melvonex.android.tv.features.detail.formatters

import android.view.View
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.detail.extensions.findHolderView
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class BookmarkUiBinderImpl @Inject constructor() : BookmarkUiBinder {

    override fun bindBookmark(
        wishLink: String?,
        hasWish: Boolean,
        viewHolder: Presenter.ViewHolder?,
        onBookmarkClicked: () -> Unit
    ) {
        // Init actual state and click listener
        viewHolder?.findHolderView<Button>(R.id.bookmark_ic)?.also { button ->
            button.visibility =
                if (!wishLink.isNullOrEmpty() && FilimoAccountManager.isLoggedIn()) View.VISIBLE else View.GONE

            // The button is toggled before onBookmarkClicked runs, so the label changes at once;
            // the callback receives no argument describing the new state.
            button.setOnClickListener {
                renderBookmarkState(viewHolder)
                onBookmarkClicked()
            }
        }
        // Apply the given bookmark state
        renderBookmarkState(viewHolder, hasWish)
    }

    private fun renderBookmarkState(
        viewHolder: Presenter.ViewHolder?,
        isMovieBookmarked: Boolean? = null
    ) {
        viewHolder?.findHolderView<Button>(R.id.bookmark_ic)?.also { button ->

            // A null state toggles the current selection
            button.isSelected = isMovieBookmarked ?: !button.isSelected

            // Once the selection is set, isSelected already equals any non-null isMovieBookmarked,
            // so the label follows isSelected. For example, a null state on a selected button
            // makes isSelected false and shows the bookmark text.
            button.text = if (isMovieBookmarked == true || button.isSelected) {
                button.resources.getString(R.string.bookmarked)
            } else {
                button.resources.getString(R.string.bookmark)
            }
        }
    }
}
