/*
 * Lays out a home screen column with an optional header above a list fragment. The header is a
 * hero slider with dots when the slider state marks both header and slider visible, otherwise a
 * static header for the selected item if there is one, otherwise nothing. Column weights split the
 * height: the header box takes a fixed fraction and the fragment takes the remainder from a
 * saveable float state keyed on which header is shown.
 */
package com.melvonex.android.tv.features.home.compose.views.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvonex.android.tv.core.extensions.StringResourceWrapper
import com.melvonex.android.tv.features.home.compose.views.HeroSliderState
import com.melvonex.android.tv.features.home.compose.views.FragmentInCompose
import com.melvonex.android.tv.features.main.MainContract
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.VitrineHeaderState
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Hero weight; the fragment then gets 1 - 0.65 = 0.35, so the two weights sum to 1.
 */
const val heroHeightFraction = 0.65f
/**
 * Selected-item header weight, paired with the fragment's 0.6 so these also sum to 1.
 */
const val selectedHeightFraction = 0.4f


@Composable
fun ColumnScope.VitrineViewWithHeader(
    currentListId: String?,
    forceGridLayout: Boolean,
    isLoadingVitrine: Boolean,
    loadError: StringResourceWrapper?,
    isEmpty: Boolean,
    selectedItem: VitrineHeaderState?,
    updateListId: (listId: String) -> Unit,
    retry: () -> Unit,
    moveToRightSlider: () -> Unit = {},
    moveToLeftSlider: () -> Unit = {},
    onActionClick: (UiClickAction) -> Unit,
    e: Flow<MainContract.Effect>,
    heroSliderState: HeroSliderState,
    onFocusStateChanged: (Boolean) -> Unit,
) {

    // These logs run on every recomposition, so they repeat whenever the inputs change.
    Timber.d("VitrineViewWithHeader(), sliderState=%s", heroSliderState)
    Timber.d("VitrineViewWithHeader(), selectedItem=%s", selectedItem)

    val isDisplayingHero =
        heroSliderState.showHeader && heroSliderState.isSliderVisible

    // The hero takes precedence: a non-null selectedItem is ignored while the hero is shown.
    val isDisplayingSpecial = !isDisplayingHero && selectedItem != null

    if (isDisplayingHero) {
        Box(
            modifier = Modifier.weight(heroHeightFraction),
        ) {
            // selectedSlider must be non-null whenever showHeader and isSliderVisible are both
            // true, or the !! throws.
            HeroContent(
                sliderItem = heroSliderState.selectedSlider!!,
                onActionClick = onActionClick,
                moveToLeftSlider = moveToLeftSlider,
                moveToRightSlider = moveToRightSlider,
                shouldGainFocus = heroSliderState.moveFocusToHeader,
                onFocusStateChanged = onFocusStateChanged,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp)
            )
            // Emitted after HeroContent in the same Box, so the dots are drawn over it.
            DotsIndicator(heroSliderState)
        }
    } else if (selectedItem != null) {
        Box(
            modifier = Modifier.weight(selectedHeightFraction),
            contentAlignment = Alignment.TopCenter
        ) {
            VitrineHeaderScreen(
                state = selectedItem,
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize()
                    .padding(start = 20.dp)
            )
        }
    }

    // The bottom fragment takes the space left by the displayed header
    val bottomFragmentHeightState = rememberSaveable(
        isDisplayingHero,
        isDisplayingSpecial
    ) {
        // Keyed on both flags, so the value is recomputed when the header mode changes and kept
        // across configuration changes otherwise. Example: hero shown gives 0.35, selected item
        // gives 0.6, and neither gives 1, so the fragment fills the column.
        mutableFloatStateOf(
            if (isDisplayingHero) {
                1f - heroHeightFraction
            } else if (isDisplayingSpecial) {
                0.6f
            } else 1f
        )
    }

    val fraction = getAnimatedFraction(bottomFragmentHeightState)

    // The fragment may report a null list id; the wrapper passes only non-null ids on to
    // updateListId.
    FragmentInCompose(
        tagId = currentListId,
        forceGridLayout = forceGridLayout,
        isLoadingVitrine = isLoadingVitrine,
        loadError = loadError,
        isEmpty = isEmpty,
        updateListId = { listId -> listId?.let(updateListId) },
        retry = retry,
        modifier = Modifier.weight(weight = fraction)
    )
}

/**
 * Returns the state's current float unchanged, so the fragment weight is exactly the fraction
 * chosen above.
 */
fun getAnimatedFraction(bottomFragmentHeightState: MutableFloatState): Float {
    return bottomFragmentHeightState.floatValue
}
