/*
 * A vitrine row of Poster.HeaderSlider items, built from an item adapter and an optional header
 * handed to VitrineRow. Every instance returns the one companion DiffCallback, which matches
 * sliders by id and counts them unchanged when imageUrl and clickAction are both equal.
 */
package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.listrowfactory.VitrineRow

/**
 * headerItem defaults to null, so the row can be built from an adapter alone; the adapter comes
 * first here, unlike PosterBrickListRow.
 */
class PosterHeaderSliderListRow(
    adapter: ArrayObjectAdapter,
    headerItem: HeaderItem? = null,
) : VitrineRow<Poster.HeaderSlider>(headerItem, adapter) {
    override val diffCallback: DiffCallback<Poster.HeaderSlider>
        get() = PosterHeaderSliderListRow.diffCallback

    companion object {
        private val sharedDiffCallback: DiffCallback<Poster.HeaderSlider> =
            object : DiffCallback<Poster.HeaderSlider>() {
                override fun areContentsTheSame(
                    oldItem: Poster.HeaderSlider,
                    newItem: Poster.HeaderSlider,
                ) = oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.clickAction == newItem.clickAction

                override fun areItemsTheSame(
                    oldItem: Poster.HeaderSlider,
                    newItem: Poster.HeaderSlider,
                ) = oldItem.id == newItem.id
            }

        val diffCallback: DiffCallback<Poster.HeaderSlider>
            get() = sharedDiffCallback
    }
}
