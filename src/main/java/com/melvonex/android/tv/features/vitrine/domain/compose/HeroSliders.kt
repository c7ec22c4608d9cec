/*
 * Wraps the slide list in an ImmutableList that Compose treats as stable.
 */
package com.melvonex.android.tv.features.vitrine.domain.compose

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class HeroSliders(
    val sliders: ImmutableList<HeroSlider>
)
