/*
 * Fills up to two category buttons from the first two entries of the movie's category list. Each
 * filled button shows the category title, and a tap reports the category's linkKey and title to
 * the caller. An entry that is missing or has an empty title leaves its button untouched.
 */
package com.melvonex.android.tv.features.detail.formatters

import android.widget.Button
import androidx.annotation.IdRes
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.Movie.Category
import com.melvonex.android.tv.features.detail.extensions.findHolderView
import com.melvonex.android.tv.features.detail.extensions.showText
import com.melvonex.android.tv.models.entities.Movie
import javax.inject.Inject

internal class TagUiBinderImpl @Inject constructor() : TagUiBinder {

    companion object {
        /**
         * Each index is paired with the button id of the same order: index 0 goes to the first
         * button and index 1 to the second.
         */
        const val FIRST_TAG_INDEX = 0
        const val SECOND_TAG_INDEX = 1
        const val FIRST_TAG_VIEW_ID = R.id.button_category_first
        const val SECOND_TAG_VIEW_ID = R.id.button_category_second
    }

    override fun bindTags(
        movie: Movie,
        viewHolder: Presenter.ViewHolder?,
        onTagClicked: (key: String, title: String) -> Unit,
    ) {
        // A null or empty category list binds nothing.
        val tags = movie.categories?.takeIf { it.isNotEmpty() } ?: return
        bindTagButton(viewHolder, FIRST_TAG_INDEX, FIRST_TAG_VIEW_ID, tags, onTagClicked)
        bindTagButton(viewHolder, SECOND_TAG_INDEX, SECOND_TAG_VIEW_ID, tags, onTagClicked)
    }

    fun bindTagButton(
        viewHolder: Presenter.ViewHolder?,
        tagNumber: Int,
        @IdRes tagViewId: Int,
        categories: List<Category>,
        onTagClicked: ((key: String, title: String) -> Unit),
    ) {
        // getOrNull covers a list with a single category, where the second button is skipped. A
        // title made only of whitespace still passes this check.
        val tag = categories.getOrNull(tagNumber)?.takeIf { it.title.isNotEmpty() } ?: return

        // If the holder or the button is missing, no text or listener is set.
        viewHolder?.findHolderView<Button>(tagViewId)?.apply {
            showText(this, tag.title)
            setOnClickListener { onTagClicked(tag.linkKey, tag.title) }
        }
    }
}
