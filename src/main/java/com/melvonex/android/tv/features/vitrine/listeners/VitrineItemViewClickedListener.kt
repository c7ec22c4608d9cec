/*
 * Turns clicks on vitrine items into calls to the click handler. It reads the row header's label
 * text as a title, picks the card's main image view, and passes both to the lazily resolved
 * ClickActionHandler together with the item's click action.
 */
package com.melvonex.android.tv.features.vitrine.listeners

import android.widget.TextView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.melvonex.android.domain.features.list.ClickActionHandler
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.tv.R
import com.melvonex.listrowfactory.views.MovieWithBadgeCardView
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

class VitrineItemViewClickedListener
@Inject
constructor(private val clickActionHandler: Lazy<ClickActionHandler>) : OnItemViewClickedListener {
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        Timber.d("onItemClicked(), item=%s", item)
        // The title is null when the row has no header view holder or no header_label view.
        val title =
            rowViewHolder?.headerViewHolder?.view
                ?.findViewById<TextView?>(R.id.header_label)?.text?.toString()

        // Only these two card view types supply an image, and any other view gives null.
        val sharedImageView = when (val view = itemViewHolder?.view) {
            is ImageCardView -> view.mainImageView
            is MovieWithBadgeCardView -> view.mainImage
            else -> null
        }

        // Items that are neither HasClickAction nor More are ignored, and the Lazy handler is
        // resolved only on a matching click.
        when (item) {
            is HasClickAction -> clickActionHandler.get().createIntent(item.clickAction, sharedImageView, title)
            is More -> clickActionHandler.get().createIntent(item.clickAction, sharedImageView, title)
        }
    }
}
