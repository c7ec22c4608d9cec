/*
 * Carries optional show date and season-and-episode text for a series.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.data

import androidx.compose.runtime.Immutable

@Immutable
data class SeriesInfo(
    val showDate: String?,
    val seasonAndEpisode: String?
)
