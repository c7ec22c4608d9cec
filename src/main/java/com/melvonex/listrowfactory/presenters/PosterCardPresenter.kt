/*
 * For each card, inflates the given layout under the given theme and makes it focusable. The bound
 * Poster's picture is loaded into that layout's poster_image view. Unbinding drops the request and
 * the drawable so a recycled banner starts blank.
 */
package com.melvonex.listrowfactory.presenters

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.imageloading.disposeImage
import com.melvonex.imageloading.loadImage
import com.melvonex.listrowfactory.R

/**
 * A banner card of a posters row: [layoutResId] (brick or header-slider banner) inflated with
 * [themeResId]; its poster_image shows the banner picture.
 */
class PosterCardPresenter(
    @LayoutRes private val layoutResId: Int,
    @StyleRes private val themeResId: Int,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Wrapping the parent context applies themeResId to the inflated layout only, leaving the
        // parent's theme unchanged.
        val context = ContextThemeWrapper(parent.context, themeResId)
        // Passing false keeps the view unattached, as the list adds the returned card itself.
        val view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Items that are not a Poster are skipped.
        val poster = item as? Poster ?: return
        // A layout without a poster_image view gets no picture, and no error is raised.
        viewHolder.view.findViewById<ImageView>(R.id.poster_image)?.loadImage(
            url = poster.imageUrl,
            placeholderDrawableId = R.drawable.card_placeholder,
            errorDrawableId = R.drawable.card_placeholder,
            crossfade = true,
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.findViewById<ImageView>(R.id.poster_image)?.apply {
            disposeImage()
            setImageDrawable(null)
        }
    }
}
