/*
 * Opens the video details screen for a clicked movie card. It builds the intent from the movie's
 * id, localized title and cover image URL, then starts it from the activity context that Hilt
 * injects.
 */
package com.melvonex.android.tv.features.crewbio

import android.content.Context
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import com.melvonex.listrowfactory.getLocalizedTitle
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * Only BaseMovie items lead to navigation. The row argument is ignored, so callers can pass null,
 * as CrewBioFragment does.
 */
class MovieClickListener
    @Inject
    constructor(
        @ActivityContext private val context: Context,
    ) : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?,
        ) {
            // Any other item type, or a null item, is ignored without error.
            if (item is BaseMovie) {
                val intent =
                    VideoDetailsActivity.createIntent(
                        context,
                        item.id,
                        title = item.title.getLocalizedTitle(),
                        imageUrl = item.coverArt.image.url,
                    )
                context.startActivity(intent)
            }
        }
    }
