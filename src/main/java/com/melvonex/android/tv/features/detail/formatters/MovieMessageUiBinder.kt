/*
 * Contract for showing a movie's message banner on a detail view holder.
 */
package com.melvonex.android.tv.features.detail.formatters

import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.models.entities.Movie

interface MovieMessageUiBinder {
    fun bindMessage(movie: Movie, viewHolder: Presenter.ViewHolder?)
}
