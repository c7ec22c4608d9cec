/*
 * One slide button; color and iconUrl pass through as raw strings.
 */
package com.melvonex.android.tv.features.vitrine.domain.compose

import androidx.compose.runtime.Immutable

@Immutable
data class UiButton(
    val text: String,
    val color: String,
    val action: UiClickAction,
    val iconUrl: String
)
