package com.melvonex.android.tv.features.detail.formatters

import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.models.entities.Movie

/**
 * Binds movie detail labels to a view holder.
 */
interface MovieUiBinder {
    fun bindMovie(movie: Movie, viewHolder: Presenter.ViewHolder?)
}
