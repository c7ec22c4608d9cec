package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.Movies
import com.melvonex.android.domain.features.list.models.Series
import com.melvonex.listrowfactory.VitrineRow

/**
 * Cards are the same title when their ids match (the trailing "more" card has an empty id and
 * matches only itself by equality), and unchanged when they are equal.
 */
private class MovieDiffCallback<T : BaseMovie> : DiffCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem.id.isEmpty() || newItem.id.isEmpty()) oldItem == newItem else oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

/** Movies with theater (portrait) cards. */
class TheaterMovieListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
    showExtraInfo: Boolean = false,
) : VitrineRow<Movies.Theater>(headerItem, adapter, showExtraInfo) {
    override val diffCallback: DiffCallback<Movies.Theater> = MovieDiffCallback()
}

/** Series with theater (portrait) cards. */
class TheaterSeriesListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
    showExtraInfo: Boolean = false,
) : VitrineRow<Series.Theater>(headerItem, adapter, showExtraInfo) {
    override val diffCallback: DiffCallback<Series.Theater> = MovieDiffCallback()
}

/** Movies with wide cards that play from the card. */
class ThumbPlayMovieListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
    showExtraInfo: Boolean = false,
) : VitrineRow<Movies.ThumbPlay>(headerItem, adapter, showExtraInfo) {
    override val diffCallback: DiffCallback<Movies.ThumbPlay> = MovieDiffCallback()
}

/** Series with wide cards that play from the card. */
class ThumbPlaySeriesListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
    showExtraInfo: Boolean = false,
) : VitrineRow<Series.ThumbPlay>(headerItem, adapter, showExtraInfo) {
    override val diffCallback: DiffCallback<Series.ThumbPlay> = MovieDiffCallback()
}

/** Movies with thumbnail (landscape) cards. */
class ThumbnailMovieListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
    showExtraInfo: Boolean = false,
) : VitrineRow<Movies.Thumbnail>(headerItem, adapter, showExtraInfo) {
    override val diffCallback: DiffCallback<Movies.Thumbnail> = MovieDiffCallback()
}

/** Series with thumbnail (landscape) cards. */
class ThumbnailSeriesListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
    showExtraInfo: Boolean = false,
) : VitrineRow<Series.Thumbnail>(headerItem, adapter, showExtraInfo) {
    override val diffCallback: DiffCallback<Series.Thumbnail> = MovieDiffCallback()
}
