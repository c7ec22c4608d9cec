/*
 * Fills and reveals the movie message banner when the movie carries a message whose hasMessage
 * returns true. One color, resolved from the message theme by the injected ThemeUiBinder, tints
 * the text, the icon and, when there is an action, the button. The whole layout is made visible
 * only after its parts are filled.
 */
package com.melvonex.android.tv.features.detail.formatters

import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.detail.extensions.findHolderView
import com.melvonex.android.tv.features.detail.extensions.showText
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.MovieResponse
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MovieMessageUiBinderImpl @Inject constructor(
    private val themeUiBinder: ThemeUiBinder,
) : MovieMessageUiBinder {
    override fun bindMessage(movie: Movie, viewHolder: Presenter.ViewHolder?) {
        // When there is no message, nothing is touched, so the banner keeps whatever visibility
        // the layout already had.
        movie.message
            ?.takeIf { it.hasMessage() }
            ?.let { message -> bindMessageViews(message, viewHolder) }

    }

    private fun bindMessageViews(
        message: MovieResponse.General.MovieMessage,
        viewHolder: Presenter.ViewHolder?
    ) {
        val messageColor = themeUiBinder.resolveThemeColor(message.theme, viewHolder)
        viewHolder?.findHolderView<TextView>(R.id.movie_message_view_tv)
            ?.also { textView ->
                textView.text = message.text
                textView.setTextColor(messageColor)
            }

        // MULTIPLY blends the color with the icon's own pixels instead of replacing them.
        viewHolder
            ?.findHolderView<ImageView>(R.id.movie_message_view_icon_iv)
            ?.setColorFilter(messageColor, PorterDuff.Mode.MULTIPLY)
        // The button is shown only when the message has an action; its text comes from the link,
        // which may be null.
        if (message.hasActionButton()) {
            viewHolder?.findHolderView<Button>(R.id.movie_message_view_bt)
                ?.also { button ->
                    button.showText(message.link?.link_text)
                    button.setTextColor(messageColor)
                }
        }
        viewHolder?.findHolderView<View>(R.id.view_movie_message_layout)?.visibility = View.VISIBLE
    }
}
