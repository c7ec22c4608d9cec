/*
 * A vitrine row of Poster.Brick items, built from a header and an item adapter handed to
 * VitrineRow. Every instance returns the one companion DiffCallback, which matches bricks by id
 * and counts them unchanged when imageUrl and clickAction are both equal.
 */
package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.listrowfactory.VitrineRow

class PosterBrickListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
) : VitrineRow<Poster.Brick>(headerItem, adapter) {
    override val diffCallback: DiffCallback<Poster.Brick>
        get() = PosterBrickListRow.diffCallback

    companion object {
        private val sharedDiffCallback: DiffCallback<Poster.Brick> =
            object : DiffCallback<Poster.Brick>() {
                // A brick with the same id and imageUrl but a new clickAction counts as changed
                // and is rebound.
                override fun areContentsTheSame(
                    oldItem: Poster.Brick,
                    newItem: Poster.Brick,
                ) = oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.clickAction == newItem.clickAction

                override fun areItemsTheSame(
                    oldItem: Poster.Brick,
                    newItem: Poster.Brick,
                ) = oldItem.id == newItem.id
            }

        val diffCallback: DiffCallback<Poster.Brick>
            get() = sharedDiffCallback
    }
}
