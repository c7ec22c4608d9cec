package com.melvonex.android.tv.features.playback.rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.list.models.VitrineThumbnail

/**
 * The row under the player with the episode that follows the one playing.
 */
class NextEpisodeListRow(
    title: String,
    cardPresenter: Presenter,
    val nextEpisode: VitrineThumbnail,
) : ListRow(
    HeaderItem(ID, title),
    ArrayObjectAdapter(cardPresenter).apply { add(nextEpisode) },
) {
    companion object {
        /** The row id AdapterHelper finds this row by. */
        const val ID = 1718L
    }
}
