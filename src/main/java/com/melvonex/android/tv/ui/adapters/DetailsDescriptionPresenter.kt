/*
 * Fills the details description view for a Movie by passing the same view holder to five binders
 * in turn: movie fields, rating, tags, bookmark and message. Each binder owns its part of the
 * layout. User actions come back through lambdas given to the binders and are relayed to the two
 * optional listeners. A null listener drops its events silently.
 */
package com.melvonex.android.tv.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.rate.models.LikeStatus
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.detail.formatters.BookmarkUiBinder
import com.melvonex.android.tv.features.detail.formatters.MovieMessageUiBinder
import com.melvonex.android.tv.features.detail.formatters.MovieUiBinder
import com.melvonex.android.tv.features.detail.formatters.RateUiBinder
import com.melvonex.android.tv.features.detail.formatters.TagUiBinder
import com.melvonex.android.tv.models.entities.Movie

class DetailsDescriptionPresenter internal constructor(
    private val onTagClickedListener: OnTagClickedListener?,
    private val onDescriptionActionClickedListener: OnDescriptionActionClickedListener?,
    private val movieUiBinder: MovieUiBinder,
    private val tagUiBinder: TagUiBinder,
    private val rateUiBinder: RateUiBinder,
    private val bookmarkUiBinder: BookmarkUiBinder,
    private val movieMessageUiBinder: MovieMessageUiBinder,
) : Presenter() {

    /**
     * Declared as a fun interface so callers can pass a lambda in its place.
     */
    fun interface OnTagClickedListener {
        fun onTagClicked(linkKey: String, title: String)
    }

    interface OnDescriptionActionClickedListener {
        fun onActionClicked()
        fun onLikeStatusChanged(likeStatus: LikeStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // row.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.detail_view_content, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?,
    ) {
        // Throws IllegalArgumentException for any item that is not a Movie, including null.
        require(item is Movie)

        movieUiBinder.bindMovie(item, viewHolder)
        // Rating changes report only the new LikeStatus to the listener.
        rateUiBinder.bindRate(item, viewHolder) { onDescriptionActionClickedListener?.onLikeStatusChanged(it) }
        tagUiBinder.bindTags(item, viewHolder) { linkKey, title ->
            onTagClickedListener?.onTagClicked(linkKey, title)
        }
        // The bookmark binder receives only the wish link and current flag, not the whole movie. A
        // click reaches onActionClicked with no arguments.
        bookmarkUiBinder.bindBookmark(item.wish_link, item.has_wish, viewHolder) {
            onDescriptionActionClickedListener?.onActionClicked()
        }
        movieMessageUiBinder.bindMessage(item, viewHolder)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
