/*
 * Immutable home hero slider state that reads the first loaded paging row and maps its sliders to
 * HeroSlider values. It then derives the selected slider, the slider count and the slider's
 * visibility from selectedIndex and isGrid.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.runtime.Immutable
import androidx.paging.compose.LazyPagingItems
import com.melvonex.android.tv.features.vitrine.domain.compose.HeroSlider
import com.melvonex.android.tv.features.vitrine.domain.compose.toHeroSlider
import com.melvonex.listrowfactory.VitrineRow
import com.melvonex.listrowfactory.listrows.HeroSliderRow

@Immutable
data class HeroSliderState(
    val showHeader: Boolean = true,
    val moveFocusToHeader: Boolean = false,
    val selectedIndex: Int,
    val lazyPagingItems: LazyPagingItems<VitrineRow<*>>,
    val isGrid: Boolean,
) {
    /**
     * The slider is hidden in grid mode, when no rows are loaded, or when selectedIndex is out of
     * range. For example, index 3 with three sliders yields a null selectedSlider.
     */
    val isSliderVisible: Boolean
        get() = !this.isGrid && this.lazyPagingItems.itemCount > 0 && this.selectedSlider != null

    val sliderCount: Int
        get() = this.sliders.size

    /**
     * This is -1 when the first row is not a HeroSliderRow or has no sliders.
     */
    val lastIndex: Int
        get() = this.sliders.size - 1

    val selectedSlider: HeroSlider?
        get() = this.sliders.getOrNull(this.selectedIndex)

    // The hero slider row, if present, is the first loaded row.
    val sliders: List<HeroSlider>
        get() = this.lazyPagingItems.itemSnapshotList
            .getOrNull(0)
            ?.let { it as? HeroSliderRow }
            ?.sliders
            ?.map { it.toHeroSlider() }
            .orEmpty()
}
