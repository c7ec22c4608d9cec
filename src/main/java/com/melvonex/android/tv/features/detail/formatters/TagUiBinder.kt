/*
 * Contract for filling a movie's category tag buttons and reporting a tapped tag's key and title.
 */
package com.melvonex.android.tv.features.detail.formatters

import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.models.entities.Movie

internal interface TagUiBinder {
    fun bindTags(
        movie: Movie,
        viewHolder: Presenter.ViewHolder?,
        onTagClicked: (key: String, title: String) -> Unit,
    )
}
