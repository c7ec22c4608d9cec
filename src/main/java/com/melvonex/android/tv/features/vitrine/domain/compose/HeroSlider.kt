/*
 * Holds one hero slide's display data; @Immutable lets Compose skip recomposition when an equal
 * instance is passed.
 */
package com.melvonex.android.tv.features.vitrine.domain.compose

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class HeroSlider(
    val coverUrl: String,
    val logoUrl: String,
    val schedule: UiSchedule,
    val description: String,
    val buttons: ImmutableList<UiButton>
)
