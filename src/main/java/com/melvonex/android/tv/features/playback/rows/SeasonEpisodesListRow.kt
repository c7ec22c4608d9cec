package com.melvonex.android.tv.features.playback.rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.list.models.VitrineThumbnail

/**
 * The episodes of one season. The header carries the season's name, which is how the row of a
 * season is found again when another season tab is picked.
 */
class SeasonEpisodesListRow(
    seasonName: String?,
    cardPresenter: Presenter,
    val episodes: List<VitrineThumbnail>,
) : ListRow(
    HeaderItem(ID, seasonName.orEmpty()),
    ArrayObjectAdapter(cardPresenter).apply { addAll(0, episodes) },
) {
    companion object {
        const val ID = 1723L
    }
}
