/*
 * Schedule line for a slide: text plus an icon string, both unparsed.
 */
package com.melvonex.android.tv.features.vitrine.domain.compose

import androidx.compose.runtime.Immutable

@Immutable
data class UiSchedule(
    val text: String,
    val icon: String
)
