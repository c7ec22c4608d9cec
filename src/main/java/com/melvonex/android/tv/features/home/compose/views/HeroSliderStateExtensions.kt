package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** The hero slider state held now (read at call time, not at composition). */
internal fun MutableState<HeroSliderState>.currentHeroSliderState(): HeroSliderState = value

/** The hero slider page shown now. */
internal fun MutableIntState.currentPageIndex(): Int = intValue

/** Moves the hero slider to page [index]. */
internal fun MutableIntState.updatePageIndex(index: Int) {
    intValue = index
}
