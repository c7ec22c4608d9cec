/*
 * Carries the hero slider list as a VitrineRow that is never drawn as a row: the sliders live in
 * the sliders property, while VitrineRow gets a new empty ArrayObjectAdapter. The companion
 * DiffCallback, returned for every instance, matches sliders by id and compares six display fields
 * for content.
 */
package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import com.melvonex.android.domain.features.list.models.HeaderSlider
import com.melvonex.listrowfactory.VitrineRow

/**
 * Nothing in this class adds sliders to the adapter, so the row's adapter stays empty unless other
 * code fills it.
 */
class HeroSliderRow(
    val sliders: List<HeaderSlider>,
) : VitrineRow<HeaderSlider>(
        adapter = ArrayObjectAdapter(),
    ) {
    override val diffCallback: DiffCallback<HeaderSlider>
        get() = HeroSliderRow.diffCallback

    /** The hero is drawn above the rows (in Compose), never as a row of its own. */
    override val isVisible: Boolean
        get() = false

    companion object {
        private val sharedDiffCallback: DiffCallback<HeaderSlider> =
            object : DiffCallback<HeaderSlider>() {
                // A change in any one of the six fields, such as only imageHeaderHd, marks the
                // slider changed and rebinds it.
                override fun areContentsTheSame(
                    oldItem: HeaderSlider,
                    newItem: HeaderSlider,
                ): Boolean =
                    oldItem.title == newItem.title &&
                        oldItem.coverArt == newItem.coverArt &&
                        oldItem.imageHeader == newItem.imageHeader &&
                        oldItem.imageHeaderHd == newItem.imageHeaderHd &&
                        oldItem.description == newItem.description &&
                        oldItem.logoUrl == newItem.logoUrl

                override fun areItemsTheSame(
                    oldItem: HeaderSlider,
                    newItem: HeaderSlider,
                ): Boolean = oldItem.id == newItem.id
            }

        val diffCallback: DiffCallback<HeaderSlider>
            get() = sharedDiffCallback
    }
}
