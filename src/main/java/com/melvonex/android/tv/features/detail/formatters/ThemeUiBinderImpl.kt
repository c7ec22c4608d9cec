/*
 * Maps a message theme to a color resource and resolves it through the holder view's resources.
 * SUCCESS and ERROR have their own colors, while null or any other theme uses the primary color. A
 * missing view or missing resources yields gray.
 */
package com.melvonex.android.tv.features.detail.formatters

import android.graphics.Color
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.MovieResponse.General.MovieMessage.MovieMessageTheme
import javax.inject.Inject

class ThemeUiBinderImpl @Inject constructor() : ThemeUiBinder {
    override fun resolveThemeColor(
        theme: MovieMessageTheme?,
        viewHolder: Presenter.ViewHolder?,
    ): Int {
        val colorResId =
            when (theme) {
                MovieMessageTheme.SUCCESS -> R.color.movie_message_success
                MovieMessageTheme.ERROR -> R.color.movie_message_failure
                else -> R.color.color_Primary
            }
        // The return value is a resolved color value, not a resource id.
        return viewHolder?.view?.resources?.getColor(colorResId) ?: Color.GRAY
    }
}
