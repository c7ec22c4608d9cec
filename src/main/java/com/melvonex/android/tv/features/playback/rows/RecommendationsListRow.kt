package com.melvonex.android.tv.features.playback.rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.list.models.VitrineThumbnail

/**
 * The row of titles recommended with the one shown, in the order the server gave.
 */
class RecommendationsListRow(
    title: String,
    cardPresenter: Presenter,
    val movies: List<VitrineThumbnail>,
) : ListRow(
    HeaderItem(ID, title),
    ArrayObjectAdapter(cardPresenter).apply { addAll(0, movies) },
) {
    companion object {
        /** The row id AdapterHelper finds this row by. */
        const val ID = 1719L
    }
}
