/*
 * Single-method contract that maps an optional message theme to a color for a view holder; a
 * lambda can implement it.
 */
package com.melvonex.android.tv.features.detail.formatters

import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.models.entities.MovieResponse.General.MovieMessage.MovieMessageTheme

fun interface ThemeUiBinder {
    fun resolveThemeColor(
        theme: MovieMessageTheme?,
        viewHolder: Presenter.ViewHolder?,
    ): Int
}
